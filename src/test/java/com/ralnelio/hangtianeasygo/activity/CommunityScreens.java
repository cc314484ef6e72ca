package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stub.backend.StubServer;

/**
 * Drives the community screens the way a user does, against the stand-in server: the launcher's guide, the home,
 * its login screen (the stand-in's first user unless a test signs in as another), then the tabs and tiles.
 */
public abstract class CommunityScreens {

    protected StubServer server;
    /** The home screen the launcher opened. */
    protected MainActivity home;

    @Before
    public void startAtTheLauncher() throws Exception {
        server = new StubServer(0).start();
        TestBackend.point(server.url());
        SinoUtils.LOGIN_IN_STATUS = false; // a new start is signed out, whatever an earlier test left
        // the permissions the login screen asks for, granted as a user would
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        home = open(welcome, R.id.start);
        // the home's location request goes unanswered (a test that needs the location grants it)
        while (shadowOf(home).getNextStartedActivity() != null) ;
    }

    @After
    public void stopServer() {
        SinoUtils.LOGIN_IN_STATUS = false;
        server.stop();
    }

    /** Signs in through the home's login screen, ticking "remember account" as the car service needs. */
    protected void logIn(String user, String password) {
        LoginInActivity login = open(home, R.id.topbar_right_text);
        type(login, R.id.username, user);
        type(login, R.id.pass, password);
        ((android.widget.CheckBox) login.findViewById(R.id.login_remember_userid)).setChecked(true);
        click(login.findViewById(R.id.login));
        await("the login", login::isFinishing);
    }

    /** The me tab of the signed-in user. */
    protected MeActivity me() {
        if (!SinoUtils.LOGIN_IN_STATUS) logIn("13800000001", "123456");
        return open(home, R.id.more_button);
    }

    /** Runs the main looper until the condition holds, at most a minute (the screens load on their own threads). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The service tab opened on one category (its radio button), signed in as the first user unless already. */
    protected ServiceActivity catalogue(String serviceType) {
        if (!SinoUtils.LOGIN_IN_STATUS) logIn("13800000001", "123456");
        ServiceActivity service = open(home, R.id.servic_button);
        AbsListView tiles = service.findViewById(R.id.service_query_gridview);
        await("the first category's tiles", () -> tiles.getAdapter() != null);
        click(service.getWindow().getDecorView().findViewWithTag(String.valueOf(java.util.Arrays.asList(SinoUtils.serviceType).indexOf(serviceType))));
        return service;
    }

    /** Taps the view showing this text (a tile, a button) and opens the screen it starts. */
    protected static Activity tap(Activity from, String text) {
        View view = find(from.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        click(view);
        return next(from);
    }

    /** Taps the view with this id and opens the screen it starts. */
    protected static <T extends Activity> T open(Activity from, int id) {
        click(from.findViewById(id));
        return next(from);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to start another (after its reply came back), and opens that one. */
    protected static <T extends Activity> T awaitNext(Activity from) {
        await(from.getClass().getSimpleName() + " to open the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** The screen that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", started);
        assertNotNull("not a screen of the app: " + started + " " + started.getExtras(), started.getComponent());
        try {
            return (T) open((Class<T>) Class.forName(started.getComponent().getClassName()), started);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The first view whose text is one of these. */
    protected static View find(View root, String... texts) {
        if (root instanceof TextView) {
            CharSequence shown = ((TextView) root).getText();
            for (String t : texts) if (t.contentEquals(shown)) return root;
        }
        if (root instanceof ViewGroup && !(root instanceof AbsListView)) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), texts);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The first view whose text contains this. */
    protected static View findPart(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return root;
        if (root instanceof ViewGroup && !(root instanceof AbsListView)) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = findPart(group.getChildAt(i), part);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The position of the list's first row with a text containing this, -1 if none. */
    protected static int row(AbsListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (findPart(list.getAdapter().getView(i, null, list), text) != null) return i;
        }
        return -1;
    }

    /** Taps the list row (a catalogue tile, a list entry) showing this text. */
    protected static void tapRow(Activity screen, int listId, String text) {
        AbsListView list = screen.findViewById(listId);
        await("a row showing " + text, () -> row(list, text) >= 0);
        int i = row(list, text);
        View row = list.getAdapter().getView(i, null, list);
        if (list.getOnItemClickListener() != null) list.performItemClick(row, i, list.getAdapter().getItemId(i));
        else row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a catalogue tile's screen. */
    protected static <T extends Activity> T tile(ServiceActivity service, String title) {
        tapRow(service, R.id.service_query_gridview, title);
        return next(service);
    }

    /** Picks an entry of the list dialog on screen (the pickers of MessageDialogUtils). */
    protected static void choose(String entry) {
        await("a list dialog offering " + entry, () -> {
            android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && shadowOf(d).getItems() != null;
        });
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().startsWith(entry)) {
                shadowOf(dialog).clickOnItem(i);
                dialog.dismiss();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("the dialog offers no " + entry + ": " + java.util.Arrays.toString(items));
    }

    /** Taps the OK (or, with ok false, the cancel) button of the screen's confirm dialog. */
    protected static void confirm(boolean ok) {
        await("a confirm dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok_bady) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(ok ? R.id.ok_bady : R.id.cancel_bady));
    }

    /** Taps the picker mark at the right end of a choice field (an XTextView). */
    protected static void tapRightIcon(View field) {
        float x = field.getWidth() - 1, y = field.getHeight() / 2f;
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the date picker on screen to this day and confirms it (month from 1). */
    protected static void pickDate(int year, int month, int day) {
        await("a date picker", () -> ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the view with this id inside the list's row showing the text (a row's call button). */
    protected static void tapInRow(Activity screen, int listId, String text, int id) {
        AbsListView list = screen.findViewById(listId);
        await("a row showing " + text, () -> row(list, text) >= 0);
        View button = list.getAdapter().getView(row(list, text), null, list).findViewById(id);
        assertEquals("the row shows no such button", View.VISIBLE, button.getVisibility());
        click(button);
    }

    /** The number the screen last dialled or offered to dial. */
    protected static String dialled(Activity screen) {
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertNotNull("nothing was dialled", call);
        return call.getData().getSchemeSpecificPart();
    }

    /** Sets the time picker on screen and confirms it. */
    protected static void pickTime(int hour, int minute) {
        await("a time picker", () -> ShadowDialog.getLatestDialog() instanceof android.app.TimePickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits for a toast with this text. */
    protected static void awaitToast(String shown) {
        await("the toast " + shown, () -> shown.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
