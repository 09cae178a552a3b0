// Phone stand-in (test only): hosts MainActivity under Robolectric, plays the GL thread with a do-nothing GPU,
// taps the screen and lists what it shows. Run on its own: mvn -B -q test -Dtest='Phone$Run' -Dsteps="240,400;back"
package com.dalvatix.word_match;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.scene.SceneManager;
import com.dalvatix.word_match.ui.TextLabel;
import com.dalvatix.word_match.ui.button.Button;
import com.dalvatix.word_match.ui.popup.PopupManager;
import com.dalvatix.word_match.ui.scene.Actor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Phone {
    /** One thing on the screen: a label's text or a button's text (or region name), and its centre in screen pixels. */
    public static final class Item {
        public final String part, text;
        public final float x, y;
        public final boolean button;

        Item(String part, String text, float x, float y, boolean button) {
            this.part = part;
            this.text = text;
            this.x = x;
            this.y = y;
            this.button = button;
        }

        @Override
        public String toString() {
            return (button ? "[" + text + "]" : text) + " @" + Math.round(x) + "," + Math.round(y);
        }
    }

    public static final int WIDTH = 480, HEIGHT = 800;
    private static int ids;
    private final GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, Phone::gpu);
    private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, Phone::gpu);
    private MainActivity activity;
    private AndroidGraphics graphics;
    private Intent opened;

    private Phone() { }

    /** Starts the app (music accepted, fresh singletons) and plays its GL thread up to the first frame. */
    public static Phone start() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Phone phone = new Phone();
        phone.launch();
        return phone;
    }

    /** A new start of the app in the same test (a new process on a phone): the saved preferences stay. */
    public void restart() {
        launch();
    }

    private void launch() {
        clear(SceneManager.class);
        clear(PopupManager.class);
        opened = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20(gl);
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        frame();
    }

    public MainActivity activity() {
        return activity;
    }

    public AndroidGraphics graphics() {
        return graphics;
    }

    /** About 16 ms of real time, the main looper's pending work, then one frame. */
    public void frame() {
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
        graphics.onDrawFrame(gl10);
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) frame();
    }

    /** A finger down at (x, y) in screen pixels (top-left origin) for one frame, then up for one frame. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** Taps the centre of the first item showing this text (popups first). */
    public void tap(String text) {
        Item item = find(text);
        if (item == null) throw new AssertionError("No \"" + text + "\" on the screen:\n" + print(screen()));
        tap(item.x, item.y);
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** The next app that the game opened (null if none); back() answers it. */
    public Intent nextStartedActivity() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null) opened = intent;
        return intent;
    }

    /** Comes back from the app that the game opened for a result, then runs one frame. */
    public void back(int resultCode, Intent data) {
        nextStartedActivity();
        if (opened == null) throw new AssertionError("The game opened no app");
        shadowOf(activity).receiveResult(opened, resultCode, data);
        opened = null;
        frame();
    }

    public void back() {
        back(Activity.RESULT_OK, null);
    }

    /** What the screen shows: the popups (top one first), then the scene. */
    public List<Item> screen() {
        List<Item> items = new ArrayList<>();
        Object popups = get(PopupManager.class, "instance");
        if (popups != null) {
            for (Object popup : (List<?>) get(popups, "popups")) walk((Actor) popup, "popup", items);
        }
        Object scenes = get(SceneManager.class, "instance");
        if (scenes != null && get(scenes, "currentScene") != null) walk((Actor) get(scenes, "currentScene"), "scene", items);
        return items;
    }

    public Item find(String text) {
        for (Item item : screen()) if (item.text.equals(text)) return item;
        return null;
    }

    @Override
    public String toString() {
        return print(screen());
    }

    public static String print(List<Item> items) {
        StringBuilder out = new StringBuilder();
        String part = null;
        for (Item item : items) {
            if (!item.part.equals(part)) out.append(part = item.part).append(":\n");
            out.append("  ").append(item).append('\n');
        }
        return out.length() == 0 ? "(nothing)\n" : out.toString();
    }

    private static void walk(Actor actor, String part, List<Item> items) {
        TextLabel label = null;
        if (actor instanceof Button) {
            for (Actor child : children(actor)) if (label == null && child instanceof TextLabel) label = (TextLabel) child;
            items.add(item(actor, part, label != null ? label.getText() : regionName(actor.getRegion()), true));
        } else if (actor instanceof TextLabel && !((TextLabel) actor).getText().trim().isEmpty()) {
            items.add(item(actor, part, ((TextLabel) actor).getText(), false));
        }
        for (Actor child : children(actor)) if (child != label) walk(child, part, items);
    }

    private static Item item(Actor a, String part, String text, boolean button) {
        return new Item(part, text, a.getX() + a.getWidth() / 2, a.getY() + a.getHeight() / 2, button);
    }

    @SuppressWarnings("unchecked")
    private static List<Actor> children(Actor actor) {
        List<Actor> all = new ArrayList<>((List<Actor>) get(actor, "backChildren"));
        all.addAll((List<Actor>) get(actor, "frontChildren"));
        return all;
    }

    private static String regionName(TextureRegion region) {
        for (Field f : UiRegions.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && region != null && get(null, f) == region) return f.getName();
        }
        return "?";
    }

    private static void clear(Class<?> type) {
        try {
            Field f = type.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A private field: of the object, or static of the class when given a Class. */
    private static Object get(Object owner, String name) {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        for (; type != null; type = type.getSuperclass()) {
            try {
                return get(owner instanceof Class ? null : owner, type.getDeclaredField(name));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException("No field " + name + " in " + owner);
    }

    private static Object get(Object owner, Field f) {
        try {
            f.setAccessible(true);
            return f.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The GPU: answers only what libGDX reads back (version, ids, compile/link status, max texture size). */
    private static Object gpu(Object proxy, Method m, Object[] a) {
        String name = m.getName();
        Class<?> r = m.getReturnType();
        if (m.getDeclaringClass() == Object.class) {
            return name.equals("equals") ? proxy == a[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : "GPU stand-in";
        }
        switch (name) {
            case "glGetString":
                return (int) a[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
            case "glGetShaderiv":
            case "glGetProgramiv":
                int p = (int) a[1];
                put(a[2], 0, p == GL20.GL_COMPILE_STATUS || p == GL20.GL_LINK_STATUS ? 1 : 0);
                return null;
            case "glGetIntegerv":
                put(a[1], 0, (int) a[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
                return null;
            case "glCheckFramebufferStatus":
                return GL20.GL_FRAMEBUFFER_COMPLETE;
            default:
        }
        if (name.startsWith("glCreate") || name.startsWith("glGen") && !name.equals("glGenerateMipmap")) {
            if (r == int.class) return ++ids;
            for (int i = 0; i < (int) a[0]; i++) put(a[1], i + (a.length > 2 ? (int) a[2] : 0), ++ids);
            return null;
        }
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (r == float.class) return 0f;
        return r == String.class ? "" : null;
    }

    private static void put(Object buffer, int index, int value) {
        if (buffer instanceof int[]) ((int[]) buffer)[index] = value;
        else ((IntBuffer) buffer).put(((IntBuffer) buffer).position() + index, value);
    }

    /** What an opened app was asked to do: its action and extras (a chooser's inner intent's). */
    public static String describe(Intent intent) {
        if (intent == null) return "none";
        Intent inner = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : null;
        Intent shown = inner != null ? inner : intent;
        StringBuilder out = new StringBuilder(intent.getAction() + (inner != null ? " of " + inner.getAction() : ""));
        if (shown.getData() != null) out.append(" data=").append(shown.getData());
        Bundle extras = shown.getExtras();
        if (extras != null) for (String key : extras.keySet()) out.append("\n    ").append(key).append(" = ").append(extras.get(key));
        return out.toString();
    }

    /** Starts the app, shows its screen, then plays -Dsteps: "x,y" taps, "back" returns from the opened app, other text taps that item. */
    public static void play(String steps) {
        ShadowLog.stream = System.out;
        Phone phone = start();
        phone.frames(60);
        System.out.print("== start\n" + phone);
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String[] xy = step.split(",");
            System.out.println("== " + step);
            try {
                if (step.equals("back")) phone.back();
                else if (xy.length == 2 && xy[0].trim().matches("[0-9.]+")) phone.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                else phone.tap(step);
            } catch (AssertionError e) {
                System.out.println("!! " + e.getMessage());
            }
            phone.frames(60);
            System.out.print(phone);
            Intent intent = phone.nextStartedActivity();
            if (intent != null) System.out.println("opened: " + describe(intent));
        }
    }

    /** Runs play() under Robolectric; not named like a test, so only -Dtest='Phone$Run' or main() runs it. */
    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void play() {
            Phone.play(System.getProperty("steps", ""));
        }
    }

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("steps", String.join(";", args));
        org.junit.runner.Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
