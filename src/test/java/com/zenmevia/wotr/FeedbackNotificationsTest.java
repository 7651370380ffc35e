/*
 * Exercises a farmer's feedback surveys, the notifications list, the unseen-count toolbar badge
 * and incoming push messages. Each test signs in, reaches its screen through the drawer or the
 * notification icon, and checks views against the local database, the backend's rows,
 * shared-preference counts and Robolectric's record of started services and posted notifications.
 * Robolectric only records services the app starts, so runStartedUploads here, and
 * runStartedService borrowed from MainScreenTest, take them from the started-service queue and run
 * them by hand. The notification helper looks up one server row of this farmer by its ID.
 */
package com.zenmevia.wotr;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenmevia.wotr.Service.MyFirebaseMessagingService;
import com.zenmevia.wotr.Service.NotificationService;
import com.zenmevia.wotr.Service.NotificationUploadService;
import com.zenmevia.wotr.View.Activity.FeedbackActivity;
import com.zenmevia.wotr.View.Activity.MainActivity;
import com.zenmevia.wotr.View.Activity.NotificationsListActivity;
import com.zenmevia.wotr.View.Fragment.AdvisoryFragment;
import com.zenmevia.wotr.databinding.ActivityFeedbackBinding;
import com.zenmevia.wotr.databinding.FragmentFeedbackBinding;
import com.zenmevia.wotr.host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.zenmevia.wotr.MainScreenTest.runStartedService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback surveys, the notifications list, the toolbar badge and push messages of a farmer. */
public class FeedbackNotificationsTest extends AppTest {

    @Test
    public void surveysOfTheFarmersBlockWithTheirCrops() {
        RecyclerView list = feedbackList((MainActivity) signIn("9876500002"));
        // Two surveys: the first is tied to Soyabean, and the second applies to every crop and is
        // shown with the All label.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Soyabean", text(row(list, 0), R.id.tvSetCropName));
        assertEquals("Soyabean crop survey", text(row(list, 0), R.id.tvSetSurveyName));
        assertEquals(app().getString(R.string.All), text(row(list, 1), R.id.tvSetCropName));
        assertEquals("Season feedback", text(row(list, 1), R.id.tvSetSurveyName));
    }

    @Test
    public void answerASurveyUploadItAndSeeTheAnswersAgain() {
        MainActivity main = (MainActivity) signIn("9876500002");
        click(row(feedbackList(main), 0).findViewById(R.id.card_view));
        FeedbackActivity survey = nextScreen(main, FeedbackActivity.class);
        ActivityFeedbackBinding screen = binding(survey);
        assertEquals("Did you apply the recommended fertilizer?", screen.tvQuestion.getText().toString());

        // A mandatory choice left unselected is not passed.
        click(screen.btnNext);
        assertEquals("Please enter answer", alertMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // The question number stays at 1 while the answer is missing.
        assertEquals("1", screen.tvQno.getText().toString());

        // "No" skips the linked quantity question, both ways; "Yes" asks it.
        option(screen, "No").setChecked(true);
        click(screen.btnNext);
        // With No, question 2 is skipped forward from 1 to 3, and Prev from 3 also skips it back
        // to 1.
        assertEquals("3", screen.tvQno.getText().toString());
        click(screen.btnPrev);
        assertEquals("1", screen.tvQno.getText().toString());
        option(screen, "Yes").setChecked(true);
        click(screen.btnNext);
        assertEquals("2", screen.tvQno.getText().toString());

        // A mandatory question left empty is not passed.
        click(screen.btnNext);
        assertEquals("Please enter answer", alertMessage());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("2", screen.tvQno.getText().toString());
        // The numeric answer lets question 2 pass; question 3 then takes two checked choices at
        // once.
        type(screen.etEditTypeNumeric, "12");
        click(screen.btnNext);
        option(screen, "Pod borer").setChecked(true);
        option(screen, "Whitefly").setChecked(true);
        click(screen.btnNext);
        // The date picker's set button fills tvDate. Its value is not fixed, only checked to be
        // non-empty, and kept to compare after reopening.
        click(screen.tvDate);
        click(dialogWith(R.id.btnset).findViewById(R.id.btnset));
        String date = screen.tvDate.getText().toString();
        assertTrue(date.length() > 0);
        click(screen.btnNext);
        type(screen.etEditTypeText, "Good crop");
        click(screen.btnNext);

        // Next on the last question brings up a confirm dialog; its OK starts the upload.
        click(dialogWith(R.id.btn_ok).findViewById(R.id.btn_ok));
        AppHost.waitFor(() -> survey.getString(R.string.DataUploadSuccessfully).equals(alertMessage()));
        Map<String, String> sent = new HashMap<>();
        // Answers are keyed by QuestionID, so each question keeps one value in the map.
        for (Map<String, String> answer : serverRows("tbl_feedback", "F-0002")) {
            sent.put(answer.get("QuestionID"), answer.get("QuestionValue"));
        }
        assertEquals("1", sent.get("1"));
        assertEquals("12", sent.get("2"));
        // The two checked choices of question 3 are sent joined by a comma, as "1,2".
        assertEquals("1,2", sent.get("3"));
        assertEquals("Good crop", sent.get("5"));
        // Five answers, including the date of question 4, which is compared only by its local row
        // below.
        assertEquals(5, sent.size());
        // After the upload, the local row of the date answer reads IsEdited "0".
        assertEquals("0", query("select * from tbl_feedback where QuestionID=4").get(0).get("IsEdited"));

        // Back to the list and into the survey again: the saved answers are shown.
        survey.onBackPressed();
        MainActivity again = nextScreen(survey, MainActivity.class);
        RecyclerView list = ((FragmentFeedbackBinding) shownBinding(again)).rvFeedbackList;
        click(row(list, 0).findViewById(R.id.card_view));
        ActivityFeedbackBinding reopened = binding(nextScreen(again, FeedbackActivity.class));
        // Reopening restores Yes on question 1, 12 on question 2 and, two Nexts later, the date
        // chosen before.
        assertTrue(option(reopened, "Yes").isChecked());
        click(reopened.btnNext);
        assertEquals("12", reopened.etEditTypeNumeric.getText().toString());
        click(reopened.btnNext);
        click(reopened.btnNext);
        assertEquals(date, reopened.tvDate.getText().toString());
    }

    @Test
    public void notificationsListTapOpensItsAdvisoryAndHistoryClearsAll() {
        NotificationsListActivity notifications = notificationsList((MainActivity) signIn("9876500002"));
        RecyclerView list = notifications.findViewById(R.id.rv_notifications_list);
        // This account has three notifications, with the weather advisory first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Weather advisory", text(row(list, 0), R.id.title_id));

        // Tapping the weather notification marks it seen, tells the server and opens its advisory.
        click(row(list, 0).findViewById(R.id.card_view));
        // follow yields the activity the tap started: a MainActivity showing the advisory screen.
        Activity advisory = AppHost.follow(notifications);
        assertEquals(AdvisoryFragment.class, shownFragment((MainActivity) advisory).getClass());
        // The list and the advisory screen each tell the server.
        assertEquals(2, runStartedUploads());
        // The wait ends once the server row of notification 1 has IsUploaded set to 1.
        AppHost.waitFor(() -> "1".equals(query("select IsUploaded from tbl_notifications where ID=1").get(0).get("IsUploaded")));
        assertEquals("0", notification(1).get("Seen"));

        // History marks the rest seen: the list empties and the server is told of each.
        Toolbar toolbar = notifications.findViewById(R.id.toolbar);
        // The toolbar menu is filled only after the activity is shown, so the test waits for an
        // item before invoking it.
        AppHost.waitFor(() -> toolbar.getMenu().size() > 0);
        toolbar.getMenu().performIdentifierAction(1, 0);
        // The condition is already true, so the call is used only for what waitFor does before it
        // returns, ahead of the list check.
        AppHost.waitFor(() -> true);
        assertEquals(0, ((RecyclerView) notifications.findViewById(R.id.rv_notifications_list)).getAdapter().getItemCount());
        // Two uploads, one for each of the two notifications still listed.
        assertEquals(2, runStartedUploads());
        AppHost.waitFor(() -> "1".equals(notification(2).get("IsUploaded")) && "1".equals(notification(3).get("IsUploaded")));
    }

    @Test
    public void farmerWithoutNotificationsSeesAnEmptyList() {
        // An account with no notifications still gets an adapter, with zero items.
        NotificationsListActivity notifications = notificationsList((MainActivity) signIn("9876500004"));
        assertEquals(0, ((RecyclerView) notifications.findViewById(R.id.rv_notifications_list)).getAdapter().getItemCount());
    }

    @Test
    public void badgeCountsUnseenNotificationsAndDropsWhenOneIsDeleted() {
        MainActivity main = (MainActivity) signIn("9876500002");
        // Running NotificationService fetches the unseen notifications; the wait ends when the
        // stored count reaches 2.
        runStartedService(NotificationService.class);
        AppHost.waitFor(() -> prefs().getInt("NotificationCount", 0) == 2);
        // A fresh MainActivity is opened so the badge is read after the count is stored.
        main = (MainActivity) AppHost.open(new Intent(app(), MainActivity.class));
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.tvBadge));

        NotificationsListActivity notifications = notificationsList(main);
        RecyclerView list = notifications.findViewById(R.id.rv_notifications_list);
        click(row(list, 1).findViewById(R.id.ivDelete));
        // Deleting one of the account's three notifications leaves two in the list.
        assertEquals(2, ((RecyclerView) notifications.findViewById(R.id.rv_notifications_list)).getAdapter().getItemCount());
        // The upload the delete started is run by hand; the test then waits until the server row
        // of notification 2 reads Seen "0".
        runStartedService(NotificationUploadService.class);
        AppHost.waitFor(() -> "0".equals(notification(2).get("Seen")));

        notifications.onBackPressed();
        nextScreen(notifications, MainActivity.class);
        // Back on the main screen, fetching again lowers the stored count to 1, and a new
        // MainActivity shows it on the badge.
        runStartedService(NotificationService.class);
        AppHost.waitFor(() -> prefs().getInt("NotificationCount", 0) == 1);
        main = (MainActivity) AppHost.open(new Intent(app(), MainActivity.class));
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.tvBadge));
    }

    @Test
    public void pushMessageRaisesANotificationThatOpensTheListAndTheLauncherBadge() {
        signIn("9876500002");
        Intent message = new Intent(app(), MyFirebaseMessagingService.class)
                .putExtra("title", "Crop advisory").putExtra("body", "Spray neem oil this week");
        // Each message is a service start carrying title and body extras; the two starts use
        // distinct start IDs 1 and 2, and BadgeCount goes up once for each.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 2);
        assertEquals(2, prefs().getInt("BadgeCount", 0));

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The two messages leave a single posted notification, carrying the title and body of the
        // message.
        assertEquals(1, shown.size());
        assertEquals("Crop advisory", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Spray neem oil this week", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's PendingIntent wraps an intent for the notifications list, which is
        // then opened directly.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationsListActivity.class.getName(), opens.getComponent().getClassName());
        AppHost.open(opens);
        // The default of -1 makes the check fail unless opening the list actually wrote BadgeCount
        // back to 0.
        assertEquals(0, prefs().getInt("BadgeCount", -1));
    }

    private static RecyclerView feedbackList(MainActivity main) {
        return ((FragmentFeedbackBinding) openFromDrawer(main, R.id.feedback_fragment)).rvFeedbackList;
    }

    /**
     * Taps the toolbar's notification icon. The list's adapter is attached after the activity
     * exists, so the helper waits for it before returning.
     */
    private static NotificationsListActivity notificationsList(MainActivity main) {
        click(main.findViewById(R.id.ivNotification));
        NotificationsListActivity notifications = nextScreen(main, NotificationsListActivity.class);
        AppHost.waitFor(() -> ((RecyclerView) notifications.findViewById(R.id.rv_notifications_list)).getAdapter() != null);
        return notifications;
    }

    /** Runs the notification uploads the app has started; returns how many. */
    private static int runStartedUploads() {
        int uploads = 0;
        // Drains the whole started-service queue. Intents for other services are discarded, and
        // each upload gets the running count as its start ID.
        for (Intent started; (started = shadowOf(app()).getNextStartedService()) != null; ) {
            if (NotificationUploadService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(NotificationUploadService.class, started).create().startCommand(0, ++uploads);
            }
        }
        return uploads;
    }

    /** The answer choice of the question on screen with this label. */
    private static CompoundButton option(ActivityFeedbackBinding screen, String label) {
        // Choices are searched from the fourth child of LinearANS on. Each child from there is
        // cast to CompoundButton, and the first whose text equals the label is returned.
        for (int i = 3; i < screen.LinearANS.getChildCount(); i++) {
            CompoundButton choice = (CompoundButton) screen.LinearANS.getChildAt(i);
            if (label.equals(choice.getText().toString())) {
                return choice;
            }
        }
        // A missing label fails the test instead of returning null.
        throw new AssertionError(label + " is not a choice");
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The server's notification of Ramesh with this ID. */
    private Map<String, String> notification(int id) {
        // Linear search over the farmer's server rows, comparing the ID column as text.
        for (Map<String, String> row : serverRows("tbl_notifications", "F-0002")) {
            if (String.valueOf(id).equals(row.get("ID"))) {
                return row;
            }
        }
        throw new AssertionError("no notification " + id);
    }
}
