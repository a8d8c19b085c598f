/*
 * Realm-stored notification message with a title, a body, a display window and two int flags,
 * keyed by messageId. create builds one from a JSON object, turning the two date strings into
 * millisecond times through DateUtils. The start and end dates have hand-written accessors that
 * pass every Date through Clone.clone, both when it is set and when it is read. They also have
 * long overloads that build a Date from epoch milliseconds.
 */
package com.ixvano.android.voicetranslation.database.entity;

import com.ixvano.android.voicetranslation.common.utils.Clone;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification Data Class (with Realm support)
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Notification extends RealmObject {

    /**
     * This -1 sentinel id is not applied by create, which always sets messageId from the JSON.
     */
    public static final long   UNREGISTERED_NOTIFICATION_ID   = -1;
    /**
     * These are Realm field names for queries, and each must match its field exactly.
     */
    public static final String MESSAGE_ID    = "messageId";
    public static final String TITLE         = "title";
    public static final String BODY          = "body";
    public static final String START_DATE    = "startDate";
    public static final String END_DATE      = "endDate";
    public static final String READ_FLG      = "readFlg";
    public static final String DISPLAYED_FLG = "displayedFlg";

    @PrimaryKey
    private long   messageId;
    private String title;
    private String body;
    private Date   startDate;
    private Date   endDate;
    /**
     * The flags are kept as ints, and create leaves both at 0.
     */
    private int    readFlg;
    private int    displayedFlg;

    /**
     * Creates a notification from JSON
     *
     * @param data
     *            Notification Data
     */
    public static Notification create(final JSONObject data) throws JSONException {

        Notification notification = new Notification();
        // Each get call throws JSONException when its key is missing or cannot be converted, so
        // create fails rather than returning a partial notification.
        notification.setMessageId(data.getLong("messageId"));
        notification.setTitle(data.getString("title"));
        notification.setBody(data.getString("body"));

        long startCreateUtcFromNotificationMessageFormat = DateUtils.createUtcFromNotificationMessageFormat(data.getString("startDate"));
        long endCreateUtcFromNotificationMessageFormat   = DateUtils.createUtcFromNotificationMessageFormat(data.getString("endDate"));

        // Date(long) reads the value as milliseconds since the epoch.
        Date startDate = new Date(startCreateUtcFromNotificationMessageFormat);
        Date endDate   = new Date(endCreateUtcFromNotificationMessageFormat);
        notification.setStartDate(startDate);
        notification.setEndDate(endDate);

        return notification;
    }

    /**
     * Start date setting
     *
     * @param startDate
     *            Start date
     */
    public void setStartDate(final Date startDate) {
        // This explicit setter replaces the one @Data would generate, so stored dates go through
        // Clone.clone.
        this.startDate = Clone.clone(startDate);
    }

    /**
     * Start date setting
     *
     * @param startDate
     *            Start date
     */
    public void setStartDate(long startDate) {
        // This overload takes epoch milliseconds; for example, 0 gives the epoch itself.
        this.startDate = new Date(startDate);
    }

    /**
     * End Date Configuration
     *
     * @param endDate
     *            End date
     */
    public void setEndDate(final Date endDate) {
        this.endDate = Clone.clone(endDate);
    }

    /**
     * End date setting
     *
     * @param endDate
     *            End date
     */
    public void setEndDate(long endDate) {
        this.endDate = new Date(endDate);
    }

    /**
     * Start date acquisition
     *
     * @return Start Date
     */
    public Date getStartDate() {
        // The stored date is read back through Clone.clone as well, matching the setters.
        return Clone.clone(startDate);
    }

    /**
     * Get End Date
     *
     * @return End Date
     */
    public Date getEndDate() {
        return Clone.clone(endDate);
    }
}
