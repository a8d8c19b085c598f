/*
 * Changes LinkMovementMethod's touch handling so that tapping a URLSpan posts an
 * OnClickUrlTextEvent carrying the parsed Uri on the default EventBus instead of opening the link,
 * while any other ClickableSpan still runs its own onClick. A touch that lands on no span clears
 * the selection and is handed to the superclass.
 */
package com.ixvano.android.voicetranslation.view.listener;

import android.net.Uri;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.event.OnClickUrlTextEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * URLリンクのタップをイベントで通知するリンク用のクラス
 */
public class MutableLinkMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch from view coordinates to layout coordinates by removing padding
            // and then adding scroll, e.g. y=40 with 16 top padding and 100 scrolled maps to
            // layout y=124.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // When spans overlap at this offset, only the first one returned is acted on.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // URLリンクはイベントで通知し、それ以外は通常のクリック処理を行う
                    if (link[0] instanceof URLSpan) {
                        Uri uri = Uri.parse(((URLSpan) link[0]).getURL());
                        EventBus.getDefault().post(new OnClickUrlTextEvent(uri));
                    } else {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // On press, the link text is highlighted by selecting its span range, and the
                    // click fires on release.
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // Returning true for both press and release keeps the superclass from handling the
                // same link tap as well.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
