/*
 * Makes one parameterised case for each generated view-binding class, found by listing the
 * compiled classes of this package in the main build output. Each case inflates its binding by
 * reflection inside a themed activity, so a layout that fails to inflate or bind fails its own
 * named case.
 */
package com.ixvano.android.voicetranslation.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Inflates every layout through its view-binding class: bind() throws on a missing or mistyped view. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> bindings() throws Exception {
        // Finds this test's class file on disk to locate the package directory under test-classes.
        File dir = new File(LayoutBindingTest.class.getResource("LayoutBindingTest.class").toURI())
                .getParentFile();
        // Swapping test-classes for classes reaches the same package in the main output. This
        // depends on that build directory layout.
        File main = new File(dir.getPath().replace("test-classes", "classes"));
        List<Object[]> names = new ArrayList<>();
        for (String f : main.list()) {
            // Names with "$" are nested or synthetic classes, not bindings.
            if (f.endsWith("Binding.class") && !f.contains("$")) {
                names.add(new Object[] {f.substring(0, f.length() - ".class".length())});
            }
        }
        // File.list returns names in no set order, so sorting keeps the case order and names
        // stable.
        names.sort((a, b) -> ((String) a[0]).compareTo((String) b[0]));
        return names;
    }

    private final String name;

    public LayoutBindingTest(String name) {
        this.name = name;
    }

    @Test
    public void inflatesAndBinds() throws Throwable {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The app theme lets the layouts resolve their theme attributes during inflation.
        activity.setTheme(R.style.AppTheme);
        Class<?> c = Class.forName(getClass().getPackage().getName() + "." + name);
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);
            FrameLayout parent = new FrameLayout(activity);
            ViewBinding b;
            try {
                // The regular binding form is inflate(inflater, parent, attachToParent); false
                // keeps the view out of the parent.
                b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException mergeRoot) {
                // A <merge> layout's binding inflates straight into the parent.
                b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                        .invoke(null, inflater, parent);
            }
            assertNotNull(b.getRoot());
        } catch (InvocationTargetException e) {
            // Rethrows the binding's own exception, so the failure shows the real inflation error
            // and not the reflection wrapper.
            throw e.getCause();
        }
    }
}
