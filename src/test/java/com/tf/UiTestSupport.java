/*
 * Test helpers for Swing code: edt runs a step on the event dispatch thread and waits for it,
 * waitFor polls a condition through edt, find walks a component tree, and Recorder logs each
 * ClipArtListener call into a list. Tests do their UI work through edt and check the listener logs
 * afterwards.
 */
package com.tf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

import com.tf.xcom.clipart.event.ClipArtEvent;
import com.tf.xcom.clipart.event.ClipArtListener;

/** Runs test steps on the event thread, finds components, and records listener calls. */
public class UiTestSupport {

    /**
     * Like Runnable, but the body may throw checked exceptions, which edt wraps.
     */
    public interface Step {
        void run() throws Exception;
    }

    public static void edt(Step step) throws Exception {
        try {
            // invokeAndWait blocks until the step ends; a Runnable may throw only unchecked
            // exceptions, so a checked one is wrapped in RuntimeException.
            SwingUtilities.invokeAndWait(() -> {
                try {
                    step.run();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (InvocationTargetException e) {
            // The cause is the step's Error or RuntimeException. An Error, such as a failed JUnit
            // assertion, is rethrown as itself so the test reports it directly; anything else is a
            // RuntimeException, so the cast holds.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (RuntimeException) e.getCause();
        }
    }

    /** Polls, on the event thread, until the condition holds; fails after five seconds. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        // A one-element array, because the lambda cannot assign a local; 100 tries with 50 ms
        // sleeps set the limit, and the sleep runs on the caller's thread so the event thread
        // stays free.
        boolean[] met = new boolean[1];
        for (int i = 0; i < 100 && !met[0]; i++) {
            edt(() -> met[0] = condition.getAsBoolean());
            Thread.sleep(50);
        }
        if (!met[0]) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** The first component, depth first, of the type that passes the test. */
    public static <T> T find(Container root, Class<T> type, Predicate<T> test) {
        // Each child is tested before its own children, so the outermost match wins. The root
        // itself is never tested, and owned windows are not children.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T> T find(Container root, Class<T> type) {
        return find(root, type, c -> true);
    }

    public static void disposeAll() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /** Writes "tag:event" into a log for each call; keeps the last event. */
    public static class Recorder implements ClipArtListener {
        /**
         * The log is public and may be shared, so several tagged recorders can write one
         * interleaved log for checking call order.
         */
        public final List<String> log;
        private final String tag;
        public ClipArtEvent last;

        public Recorder(List<String> log, String tag) {
            this.log = log;
            this.tag = tag;
        }

        public Recorder() {
            this(new ArrayList<>(), "");
        }

        private void record(String name, ClipArtEvent ev) {
            log.add(tag + name);
            last = ev;
        }

        public void imageSelected(ClipArtEvent ev) { record("imageSelected", ev); }
        public void collectionChanged(ClipArtEvent ev) { record("collectionChanged", ev); }
        public void selectionCleared(ClipArtEvent ev) { record("selectionCleared", ev); }
        public void refresh(ClipArtEvent ev) { record("refresh", ev); }
        public void closed(ClipArtEvent ev) { record("closed", ev); }
    }
}
