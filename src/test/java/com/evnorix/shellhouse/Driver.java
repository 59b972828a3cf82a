package com.evnorix.shellhouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs the app as a person would, for the host (Host) and the tests: taps, typing, rows, back, results. */
public class Driver {
    public static final int PORT = 8086;
    static server.Server srv;

    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final List<Integer> codes = new ArrayList<>();
    final List<Intent> intents = new ArrayList<>();
    /** The last screen of another app that the app started (a gallery, a camera, the dialer), answered by pick(). */
    public ShadowActivity.IntentForResult outside;

    /** The server replacement, on loopback, once per JVM; fresh data when asked. */
    public static server.Server server(boolean fresh) {
        if (srv != null && fresh) { srv.stop(); srv = null; }
        if (srv == null) srv = server.Server.start(PORT);
        return srv;
    }

    /** The launcher, as the system starts it, until it has handed on to the next screen. */
    public Driver start() {
        open(new Intent(RuntimeEnvironment.getApplication(), QiDongActivity.class), -1);
        for (int i = 0; i < 60 && current() instanceof QiDongActivity; i++) settle();
        return this;
    }

    /** Starts the app, closes the update notice, and logs in with the seeded account through LoginActivity. */
    public Driver startLoggedIn() {
        start().tap("tv_quxiao").tap("rb_main_check_4");
        return type("et_phone", "13800000000").type("et_password", "123456").tap("bt_login");
    }

    public Activity current() { return stack.isEmpty() ? null : stack.get(stack.size() - 1).get(); }

    void open(Intent i, int code) {
        Class<? extends Activity> c;
        try {
            c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (Exception e) { outside = new ShadowActivity.IntentForResult(i, code, null); return; } // another app's screen (dialer, browser, gallery)
        if (!stack.isEmpty() && !current().isFinishing()) stack.get(stack.size() - 1).pause().stop(); // covered, as the system does
        stack.add(Robolectric.buildActivity(c, i).setup().visible());
        codes.add(code);
        intents.add(i);
    }

    /** Runs the main looper (and its clock) until the app and the network are quiet. */
    public Driver settle() {
        int quiet = 0;
        for (int n = 0; n < 300 && quiet < 6; n++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
            busy |= com.yolanda.nohttp.rest.RequestQueue.unFinishSize() > 0;
            busy |= bringUp();
            quiet = busy ? 0 : quiet + 1;
        }
        return this;
    }

    boolean bringUp() {
        boolean changed = false;
        ShadowActivity.IntentForResult r;
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        Activity a = current() != null ? current() : Robolectric.setupActivity(Activity.class);
        while ((r = shadowOf(a).getNextStartedActivityForResult()) != null) started.add(0, r);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; changed = true) {
            try {
                Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class), i).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) { throw new RuntimeException(e); }
        }
        for (ShadowActivity.IntentForResult s : started) { open(s.intent, s.requestCode); changed = true; }
        for (int k = stack.size() - 1; k >= 0; k--) {
            Activity top = stack.get(k).get();
            if (!top.isFinishing() && !top.isDestroyed()) continue;
            ActivityController<? extends Activity> gone = stack.remove(k);
            int code = codes.remove(k);
            Intent sent = intents.remove(k);
            if (!top.isDestroyed()) gone.pause().stop().destroy();
            if (code >= 0 && k > 0) {
                shadowOf(stack.get(k - 1).get()).receiveResult(sent, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
            }
            if (k == stack.size() && k > 0) stack.get(k - 1).restart().resume();
            changed = true;
        }
        return changed;
    }

    /** The window a person sees on top: an open dialog, an open popup, else the screen. */
    public View window() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && owner(d.getContext()) == current()) return d.getWindow().getDecorView();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing() && owner(p.getContentView().getContext()) == current()) return p.getContentView();
        return current().getWindow().getDecorView();
    }

    static Context owner(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    /** A shown view by id name, or by its text in quotes. */
    public View find(String what) {
        View v = find(window(), what);
        if (v == null && window() != current().getWindow().getDecorView()) v = find(current().getWindow().getDecorView(), what);
        if (v == null) throw new AssertionError("not shown: " + what + "\n" + dump());
        return v;
    }

    /** Visible, and not a pager's page other than its current one. */
    static boolean shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (!(v.getParent() instanceof ViewPager)) return true;
        try {
            Field page = ViewPager.LayoutParams.class.getDeclaredField("position");
            page.setAccessible(true);
            return page.getInt(v.getLayoutParams()) == ((ViewPager) v.getParent()).getCurrentItem();
        } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
    }

    View find(View v, String what) {
        if (!shown(v)) return null;
        if (what.startsWith("\"") ? v instanceof TextView && what.equals("\"" + ((TextView) v).getText() + "\"") : what.equals(idName(v))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), what);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view, or the row of a list that it stands in, as a finger would. */
    public Driver tap(String what) {
        View v = find(what);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> l = (AdapterView<?>) v.getParent();
            int n = l.getPositionForView(v);
            l.performItemClick(v, n, l.getItemIdAtPosition(n));
        } else v.performClick();
        return settle();
    }

    /** The keyboard's action key (send, search, done) on an input. */
    public Driver enter(String what) {
        TextView t = (TextView) find(what);
        t.onEditorAction(t.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        return settle();
    }

    /** Scrolls a recycler down to its end, as a finger would. */
    public Driver scroll(String what) {
        find(what).scrollBy(0, 100000);
        return settle();
    }

    /** Sets a NumberPicker's value as a flick would: its change listener runs. */
    public Driver set(String what, int value) throws Exception {
        Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        m.invoke(find(what), value, true);
        return settle();
    }

    public Driver type(String what, String text) {
        ((EditText) find(what)).setText(text);
        return settle();
    }

    /** Clicks row n of a list, grid or recycler. */
    public Driver item(String what, int n) {
        View v = find(what);
        if (v instanceof AdapterView) {
            AdapterView<?> l = (AdapterView<?>) v;
            l.performItemClick(l.getAdapter().getView(n, null, l), n, l.getAdapter().getItemId(n));
        } else {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(n);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        }
        return settle();
    }

    public Driver back() {
        Dialog d = ShadowDialog.getLatestDialog();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View w = window();
        if (d != null && w == d.getWindow().getDecorView()) d.onBackPressed();
        else if (p != null && w == p.getContentView()) p.dismiss();
        else {
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return settle();
    }

    /** Answers the pending startActivityForResult as a gallery, camera or crop app would (writing its output file, if named). */
    public Driver pick(File f) throws IOException {
        Uri out = outside.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            File to = new File(out.getPath());
            to.getParentFile().mkdirs();
            Files.copy(f.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(current()).receiveResult(outside.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        outside = null;
        return settle();
    }

    /** The notification-opened broadcast, as the push service delivers it. */
    public Driver push(String json) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.evnorix.shellhouse").setPackage("com.evnorix.shellhouse").putExtra("cn.jpush.android.EXTRA", json));
        return settle();
    }

    public void shot(String file) throws Exception {
        View v = current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    public String toast() { return String.valueOf(ShadowToast.getTextOfLatestToast()); }

    /** What is shown: the screen, each shown view with id, class and text, an open dialog or popup, the last toast. */
    public String dump() {
        StringBuilder b = new StringBuilder("screen " + current().getClass().getSimpleName() + "\n");
        dump(current().getWindow().getDecorView(), "  ", b);
        if (window() != current().getWindow().getDecorView()) { b.append("on top:\n"); dump(window(), "  ", b); }
        return b.append("toast ").append(toast()).append('\n').toString();
    }

    void dump(View v, String in, StringBuilder b) {
        if (!shown(v)) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (id != null || !text.isEmpty()) b.append(in).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName()).append(text.isEmpty() ? "" : " \"" + text + "\"").append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), in + (id != null ? "  " : ""), b);
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return null; }
    }
}
