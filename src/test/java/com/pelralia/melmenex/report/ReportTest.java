/*
 * Robolectric tests that drive the app through AppHost against a BackendStub, reaching either the
 * learning-report screen or the reading-time list from the Mine tab and checking shown texts,
 * chart data, the requests the stub recorded and the toasts. The stub is built from this test's
 * temporary folder and src/test/resources/report, and path/body pairs given to serve replace
 * single answers. Moving between screens is done by hand: once the screen on top finishes,
 * host.activity is pointed back at the one below. A static fake calendar provider keeps what the
 * app inserts, so the camp-reminder test can read the event and its reminder in order.
 */
package com.pelralia.melmenex.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.ReadingTimeActivity;
import com.pelralia.melmenex.activity.ReportHistoryActivity;
import com.pelralia.melmenex.activity.SelectReadingTimeActivity;
import com.pelralia.melmenex.activity.SingleReportActivity;
import com.pelralia.melmenex.activity.UserReportActivity;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.io.IOException;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** Learning reports (daily, weekly, camp; history; the camp reminder in the calendar) and reading reminders. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest {
    /**
     * Used as the length of host.run after each navigation, stepped in 100 ms slices, so the app's
     * posted work and animations settle before the next assertion.
     */
    private static final Duration SECOND = Duration.ofSeconds(1);

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so deleting an answer
     * file from it (as one test does) touches only that test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit 4 builds a new instance of this class per test method, so each test gets its own host
     * and current screen.
     */
    private final AppHost host = new AppHost();

    /**
     * Answers alternate path and JSON body, e.g. ("userReport/v2/list", "{...}"); with none, each
     * path gets its default answer from the resources folder.
     */
    private BackendStub serve(String... answers) throws IOException {
        return AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/report"), answers);
    }

    /**
     * isInstance also accepts subclasses and returns false when host.activity is null.
     */
    private boolean on(Class<?> screen) {
        return screen.isInstance(host.activity);
    }


    /** From the app's start to the Mine tab of the main screen, logged in. */
    private void mineTab() throws Exception {
        // Log in; the main screen must be on top afterwards.
        host.logIn("13800000000");
        assertTrue(on(QDMainActivity.class));
        // The result of await is not asserted, so the test goes on whether or not the agreement
        // image was found and clicked within three seconds.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // Index 4 of the main screen's tab views is the Mine tab; tap must report the tap as
        // handled.
        assertTrue(host.tap(AppHost.tabs(host.activity.findViewById(R.id.tabs)).get(4)));
        host.run(SECOND, Duration.ofMillis(100));
    }

    private void openReports() throws Exception {
        mineTab();
        // The report icon on the Mine tab opens the report screen, which is awaited for up to
        // three seconds.
        assertTrue(host.click("iv_read_report"));
        assertTrue(host.await(() -> on(UserReportActivity.class), Duration.ofSeconds(3)));
        host.run(SECOND, Duration.ofMillis(100));
    }

    /** Taps segment i of the screen's report-type tab bar. */
    private void reportTab(int i) throws Exception {
        // The tests use child 0 for the daily report, 1 for the weekly one and 2 for the camp one;
        // the settle time lets the new report load before texts are read.
        assertTrue(host.click(((ViewGroup) host.activity.findViewById(R.id.tl_tabs)).getChildAt(i)));
        host.run(SECOND, Duration.ofMillis(100));
    }

    /** Back to the screen below once the one on top finishes (the host keeps no back stack of its own). */
    private void backTo(Activity below) throws Exception {
        // Wait until the top screen is finishing; only then is it safe to switch host.activity, or
        // the next clicks would still go to the closing screen.
        assertTrue(host.await(() -> host.activity.isFinishing(), Duration.ofSeconds(3)));
        host.activity = below;
        host.run(SECOND, Duration.ofMillis(100));
    }

    /** A person's swipe to the left over a reminder's row, which slides out its 编辑 and 删除. */
    private void swipeLeft(View row) throws Exception {
        // Four events 50 ms apart at half the row's height. For a 400 px row: down at x=360, moves
        // to 200 and then 10, up at 10. The second obtain argument raises now by 50 before the
        // event is made, so event times run +50, +100, +150, +200.
        long now = android.os.SystemClock.uptimeMillis();
        float[][] steps = {{MotionEvent.ACTION_DOWN, row.getWidth() * 0.9f}, {MotionEvent.ACTION_MOVE, row.getWidth() / 2f},
                {MotionEvent.ACTION_MOVE, 10f}, {MotionEvent.ACTION_UP, 10f}};
        for (float[] step : steps) {
            MotionEvent event = MotionEvent.obtain(now, now += 50, (int) step[0], step[1], row.getHeight() / 2f, 0);
            // Dispatched straight to the row, not through the window, so no parent can intercept
            // the gesture first; the recycled event is not used again.
            row.dispatchTouchEvent(event);
            event.recycle();
        }
        // 300 ms in 100 ms steps lets the slide-out of the row's buttons finish before they are
        // clicked.
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
    }

    /**
     * A substring match over every text the host reports, so "新认识3个字：" also matches a longer line
     * that contains it.
     */
    private boolean shows(String text) {
        return host.texts().stream().anyMatch(t -> t.contains(text));
    }

    /**
     * The device's calendar (the host's part: Robolectric has no calendar provider): one calendar,
     * and what the app inserts kept in order.
     */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Static so the tests can read the inserts without holding the provider instance that
         * Robolectric created; entries keep the order of the inserts.
         */
        public static final List<ContentValues> inserted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Uri, projection, selection and order are ignored: every query gets the same single
            // row, calendar id 7, which the reminder test expects back as the event's CALENDAR_ID.
            MatrixCursor calendars = new MatrixCursor(new String[] {CalendarContract.Calendars._ID,
                    CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME});
            calendars.addRow(new Object[] {7L, "me@local", "我的日历"});
            return calendars;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Events and reminders land in the same list; the first insert is read as the event
            // and the second as its reminder.
            inserted.add(values);
            // The returned row id is the list's new size: the first insert gets id 1, the second
            // id 2.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is given for any uri, and delete and update below report zero rows
            // changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void dailyWeeklyAndCampReportsShowTheServersDataAndCharts() throws Exception {
        // No overrides: every report answer comes from the default files.
        BackendStub server = serve();
        openReports();

        assertTrue(host.await(() -> shows("识字进步很快"), Duration.ofSeconds(3)));
        // The daily tab is the one shown first, and its report is asked for with the id the
        // default list names.
        assertEquals("101", server.lastRequest("userReport/daily/get").query.get("reportId"));
        // The list of texts is the failure message, so a failed match shows what was on screen.
        assertTrue(host.texts().toString(), shows("新认识3个字："));
        assertTrue(shows("小蝌蚪找妈妈"));
        assertTrue(shows("作品：《静夜思》"));
        host.png(Paths.get("target/shots/report-daily.png"));

        reportTab(1);
        assertTrue(host.await(() -> shows("周报寄语"), Duration.ofSeconds(3)));
        assertEquals("201", server.lastRequest("userReport/weekly/get").query.get("reportId"));
        assertTrue(shows("2026.12.07-2026.12.13"));
        BarChart readTime = host.activity.findViewById(R.id.chart_read_time);
        // the week's total in front of the seven days: 20+30+0+25+15+40+0
        assertEquals(130f, readTime.getData().set(1).getEntryForIndex(0).getY(), 0f);
        // Three entries in the word-count line chart and three slices in the level-completion pie,
        // both built from the weekly report's data.
        assertEquals(3, ((LineChart) host.activity.findViewById(R.id.chart_word_count)).getData().getEntryCount());
        assertEquals(3, ((PieChart) host.activity.findViewById(R.id.chart_level_completion)).getData().getEntryCount());
        host.png(Paths.get("target/shots/report-weekly.png"));

        reportTab(2);
        assertTrue(host.await(() -> shows("博士寄言"), Duration.ofSeconds(3)));
        assertEquals("301", server.lastRequest("userReport/camp/get").query.get("reportId"));
        assertTrue(shows("阅读者×3"));
        assertTrue(shows("宝贝在本年龄段（6-7岁）的表现："));
        // The camp prediction chart holds two line data sets.
        assertEquals(2, ((LineChart) host.activity.findViewById(R.id.chart_prediction)).getData().getDataSetCount());
        host.png(Paths.get("target/shots/report-camp.png"));
    }

    @Test
    public void theHistoryListOpensASingleReport() throws Exception {
        BackendStub server = serve();
        openReports();

        // The history icon opens the list of past reports.
        assertTrue(host.click("iv_history"));
        assertTrue(host.await(() -> on(ReportHistoryActivity.class), Duration.ofSeconds(3)));
        assertTrue(host.await(() -> shows("12月15日日报"), Duration.ofSeconds(3)));
        assertTrue(shows("往期记录报告"));
        host.png(Paths.get("target/shots/report-history.png"));

        ViewGroup list = host.activity.findViewById(R.id.rv_report_list);
        // Row 1 of the list must show its share icon before it is tapped; tapping that row opens
        // report 100 in the single-report screen.
        assertTrue(AppHost.seen(list.getChildAt(1).findViewById(R.id.ivShare)));
        assertTrue(host.click(list.getChildAt(1)));
        assertTrue(host.await(() -> on(SingleReportActivity.class), Duration.ofSeconds(3)));
        assertTrue(host.await(() -> shows("识字进步很快"), Duration.ofSeconds(3)));
        assertEquals("100", server.lastRequest("userReport/daily/get").query.get("reportId"));
        assertTrue(shows("12月15日日报"));
        host.png(Paths.get("target/shots/report-single.png"));
    }

    @Test
    public void theCampReportReminderIsWrittenToTheCalendar() throws Exception {
        serve();
        // The provider is registered under the calendar authority before the report screen opens,
        // so the app's calendar queries and inserts reach it.
        Robolectric.buildContentProvider(CalendarProvider.class).create(CalendarContract.AUTHORITY);
        // Both calendar permissions are granted ahead, so the app writes the event at once without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        openReports();

        assertTrue(host.await(() -> shows("准时生成"), Duration.ofSeconds(3)));
        // The banner names 12月20日 8:00, which becomes the expected event start below.
        assertTrue(host.texts().toString(), shows("将于12月20日上午8:00准时生成"));
        assertTrue(host.click("ivBannerRemind"));

        // The success toast is the latest one shown once the click has been handled.
        assertEquals("设置提醒成功", AppHost.toast());
        ContentValues event = CalendarProvider.inserted.get(0);
        assertEquals(7L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("【适趣AI中文】结营报告已生成，快去查收吧！", event.getAsString(CalendarContract.Events.TITLE));
        // The expected start is 2026-12-20 08:00:00 in the JVM's default time zone, as epoch
        // milliseconds.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2026-12-20 08:00:00").getTime();
        assertEquals(start, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        // The event lasts one hour: 3,600,000 ms after the start.
        assertEquals(start + 3600000, (long) event.getAsLong(CalendarContract.Events.DTEND));
        // The second insert is the reminder, set 5 minutes ahead.
        assertEquals(5, (int) CalendarProvider.inserted.get(1).getAsInteger(CalendarContract.Reminders.MINUTES));
    }

    @Test
    public void withoutCalendarPermissionTheReminderAsksAndADenialIsTold() throws Exception {
        serve();
        // In this test no calendar provider is registered and no permission is granted, so the
        // click has to ask.
        openReports();
        assertTrue(host.await(() -> shows("准时生成"), Duration.ofSeconds(3)));
        assertTrue(host.click("ivBannerRemind"));

        // The permission request made by the click is read from the activity's shadow; its second
        // entry must be WRITE_CALENDAR.
        String[] asked = shadowOf(host.activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_CALENDAR, asked[1]);
        // the person answers the system's permission dialog with "deny"
        host.activity.onRequestPermissionsResult(shadowOf(host.activity).getLastRequestedPermission().requestCode,
                asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // Both answers in the result are denials, and the app tells the person how to grant the
        // permission.
        assertEquals("需要日历权限才能设置提醒，请在系统设置中授予", AppHost.toast());
        assertTrue(CalendarProvider.inserted.isEmpty());
    }

    @Test
    public void aReportTypeWithoutAReportShowsItsEmptyPageAndAsksNothing() throws Exception {
        // The list names a daily report whose reportId is 0; the app treats that tab as having no
        // report.
        BackendStub server = serve("userReport/v2/list", "{\"code\":0,\"msg\":\"success\",\"data\":{\"list\":["
                + "{\"reportType\":1,\"reportTypeName\":\"日报\",\"reportId\":0}],\"priorityType\":0}}");
        openReports();

        // The null check runs first because && stops there, so seen is never given a view that
        // does not exist yet.
        assertTrue(host.await(() -> host.activity.findViewById(R.id.layoutReportEmpty) != null
                && AppHost.seen(host.activity.findViewById(R.id.layoutReportEmpty)), Duration.ofSeconds(3)));
        assertTrue(host.texts().toString(), shows("去阅读"));
        // Both the report body and the reminder banner stay hidden, and no daily report is
        // fetched.
        assertEquals(View.GONE, host.activity.findViewById(R.id.layoutReportContent).getVisibility());
        assertEquals(View.GONE, host.activity.findViewById(R.id.layoutRemindBanner).getVisibility());
        assertNull(server.lastRequest("userReport/daily/get"));
    }

    @Test
    public void aUserWithoutReportsGetsNoTabsAndAsksNothing() throws Exception {
        // An empty list gives a tab bar with no children and no report request.
        BackendStub server = serve("userReport/v2/list", "{\"code\":0,\"msg\":\"success\",\"data\":{\"list\":[],\"priorityType\":0}}");
        openReports();

        assertTrue(on(UserReportActivity.class));
        assertEquals(0, ((ViewGroup) host.activity.findViewById(R.id.tl_tabs)).getChildCount());
        assertNull(server.lastRequest("userReport/daily/get"));
    }

    @Test
    public void readingRemindersAreListedAddedEditedAndDeleted() throws Exception {
        // Answers for add, update and delete; the list itself comes from the default file, with
        // the rows 19:00-20:00 and 09:00-10:00.
        BackendStub server = serve(
                "readingRemind/add", "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":3,\"daysOfWeek\":1,\"startTime\":\"19:00\",\"endTime\":\"22:00\",\"status\":1}}",
                "readingRemind/updateById", "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":1,\"daysOfWeek\":31,\"startTime\":\"19:00\",\"endTime\":\"20:00\",\"status\":1}}",
                "readingRemind/deleteById", "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":2}}");
        mineTab();
        assertTrue(host.click("tv_read_plan"));
        assertTrue(host.await(() -> on(ReadingTimeActivity.class), Duration.ofSeconds(3)));
        assertTrue(host.await(() -> shows("19:00-20:00"), Duration.ofSeconds(3)));
        assertTrue(shows("09:00-10:00"));
        // The weekday labels such as 周五 appear after the times, hence a separate wait.
        assertTrue(host.await(() -> shows("周五"), Duration.ofSeconds(2)));
        host.png(Paths.get("target/shots/reminders.png"));

        // add: Monday, the picker's 19:00-22:00
        Activity list = host.activity;
        // The list screen is kept before the add button is clicked, so backTo can return to it
        // once the picker closes.
        assertTrue(host.click("bt_add_reding_time"));
        assertTrue(host.await(() -> on(SelectReadingTimeActivity.class), Duration.ofSeconds(3)));
        ViewGroup days = host.activity.findViewById(R.id.rvWeeks);
        // The day picker is filled asynchronously; wait until all seven day rows exist before
        // tapping one.
        assertTrue(host.await(() -> days.getChildCount() == 7, Duration.ofSeconds(2)));
        // Row 0 is Monday, sent as daysOfWeek 1; the times are the picker's defaults, 19:00 and
        // 22:00.
        assertTrue(host.click(days.getChildAt(0).findViewById(R.id.layoutMain)));
        host.png(Paths.get("target/shots/reminder-pick.png"));
        assertTrue(host.click("btnSave"));
        backTo(list);
        // The body of the last recorded add request is also the failure message.
        String added = server.lastRequest("readingRemind/add").body;
        assertTrue(added, added.contains("\"daysOfWeek\":1") && added.contains("\"startTime\":\"19:00\"")
                && added.contains("\"endTime\":\"22:00\""));

        // edit the first one: the picker starts from its days and times
        ViewGroup rows = host.activity.findViewById(R.id.rv_reading_time);
        // The edit button sits under the row until the swipe slides it out.
        swipeLeft(rows.getChildAt(0));
        assertTrue(host.click(rows.getChildAt(0).findViewById(R.id.tvUpdate)));
        assertTrue(host.await(() -> on(SelectReadingTimeActivity.class), Duration.ofSeconds(3)));
        // Saving without a change sends the row's own values, so the update holds id 1, daysOfWeek
        // 31 and endTime 20:00 from the list's data.
        assertTrue(host.click("btnSave"));
        backTo(list);
        String updated = server.lastRequest("readingRemind/updateById").body;
        assertTrue(updated, updated.contains("\"id\":1") && updated.contains("\"daysOfWeek\":31")
                && updated.contains("\"endTime\":\"20:00\""));

        // delete the second one
        rows = host.activity.findViewById(R.id.rv_reading_time);
        // The delete target is row 1, the reminder with id 2, which is sent as a query parameter.
        swipeLeft(rows.getChildAt(1));
        assertTrue(host.click(rows.getChildAt(1).findViewById(R.id.tvDelete)));
        host.run(SECOND, Duration.ofMillis(100));
        // The success toast is checked once the delete request has been recorded.
        assertEquals("2", server.lastRequest("readingRemind/deleteById").query.get("id"));
        assertEquals("删除成功", AppHost.toast());
    }

    @Test
    public void aReminderListTheServerCannotGiveIsToldAndDoesNotCrash() throws Exception {
        serve();
        // Deleting the list's answer file from this test's folder makes that request fail; the app
        // must show its generic network error toast and keep running.
        java.nio.file.Files.delete(folder.getRoot().toPath().resolve("readingRemind/list.json"));
        mineTab();
        assertTrue(host.click("tv_read_plan"));
        assertTrue(host.await(() -> on(ReadingTimeActivity.class), Duration.ofSeconds(3)));
        host.run(SECOND, Duration.ofMillis(100));
        assertEquals("网络请求失败,未知错误!", AppHost.toast());
    }

    @Test
    public void reminderMistakesGetTheAppsOwnWords() throws Exception {
        // Three reminders on days 1, 2 and 4, which puts the list at its limit of three.
        BackendStub server = serve("readingRemind/list", "{\"code\":0,\"msg\":\"success\",\"data\":["
                + "{\"id\":1,\"daysOfWeek\":1,\"startTime\":\"19:00\",\"endTime\":\"20:00\",\"status\":1},"
                + "{\"id\":2,\"daysOfWeek\":2,\"startTime\":\"19:00\",\"endTime\":\"20:00\",\"status\":1},"
                + "{\"id\":3,\"daysOfWeek\":4,\"startTime\":\"19:00\",\"endTime\":\"20:00\",\"status\":1}]}");
        mineTab();
        assertTrue(host.click("tv_read_plan"));
        assertTrue(host.await(() -> on(ReadingTimeActivity.class), Duration.ofSeconds(3)));
        assertTrue(host.await(() -> ((ViewGroup) host.activity.findViewById(R.id.rv_reading_time)).getChildCount() == 3,
                Duration.ofSeconds(3)));

        // At three reminders the add button opens no picker; the list stays on top and a toast
        // gives the limit.
        assertTrue(host.click("bt_add_reding_time"));
        host.run(SECOND, Duration.ofMillis(100));
        assertTrue(on(ReadingTimeActivity.class));
        assertEquals("最多设置 3 个阅读时间哦~", AppHost.toast());

        ViewGroup rows = host.activity.findViewById(R.id.rv_reading_time);
        swipeLeft(rows.getChildAt(0));
        assertTrue(host.click(rows.getChildAt(0).findViewById(R.id.tvUpdate)));
        assertTrue(host.await(() -> on(SelectReadingTimeActivity.class), Duration.ofSeconds(3)));
        ViewGroup days = host.activity.findViewById(R.id.rvWeeks);
        assertTrue(host.await(() -> days.getChildCount() == 7, Duration.ofSeconds(2)));
        // The first reminder's only day is row 0 (daysOfWeek 1); tapping it clears the pick, so no
        // day is left and saving is refused.
        assertTrue(host.click(days.getChildAt(0).findViewById(R.id.layoutMain)));
        assertTrue(host.click("btnSave"));
        assertEquals("请先选择星期几再保存哦~", AppHost.toast());
        assertTrue(on(SelectReadingTimeActivity.class));
        assertNull(server.lastRequest("readingRemind/updateById"));
        // Neither an update nor an add reached the server: the update has no recorded request, and
        // no recorded path equals the add path.
        assertFalse(server.requests().stream().anyMatch(r -> r.path.equals("readingRemind/add")));
    }
}
