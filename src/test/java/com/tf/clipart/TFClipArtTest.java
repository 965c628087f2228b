/*
 * Drives the clip art gallery through its toolbar buttons and through mouse clicks and key presses
 * on the preview, all on the event thread. It checks the status line, the framed cell, the enabled
 * buttons and the events sent to a Recorder. The tests expect three categories: Animals with 7
 * clips, Nature with 6 and Sports with 8. The status reads "name : count" on the overview and
 * "name : cell/count" inside a category, with the cell counted from 1.
 */
package com.tf.clipart;

import static com.tf.UiTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.tf.common.control.TFButton;

public class TFClipArtTest {
    /**
     * Command names, in the order in which enabled() reports the buttons' states.
     */
    private static final String[] COMMANDS =
            {"back", "forward", "home", "prevCategory", "nextCategory", "insert", "view", "exit"};
    private final Recorder recorder = new Recorder();
    private TFClipArt clipArt;
    private ClipArtPreview preview;

    /** Builds and shows the gallery as main does, with a recording listener. */
    @Before
    public void open() throws Exception {
        edt(() -> {
            com.tf.common.swing.TFUIManager.initialize();
            clipArt = new TFClipArt(null, recorder);
            clipArt.setVisible(true);
            preview = find(clipArt, ClipArtPreview.class);
        });
    }

    @After
    public void close() throws Exception {
        disposeAll();
    }

    /**
     * Buttons are found by action command, so their labels can be checked on their own.
     */
    private TFButton button(String command) {
        return find(clipArt, TFButton.class, b -> b.getActionCommand().equals(command));
    }

    private String status() {
        return clipArt.statusBar.getText();
    }

    /** Whether the blue frame is drawn around the cell. */
    private boolean framed(int index) {
        // Samples one pixel of the rendered sheet just inside the cell's top-left corner.
        Rectangle r = preview.cells[index];
        return ((BufferedImage) preview.image).getRGB(r.x + 3, r.y + 2) == Color.blue.getRGB();
    }

    private void click(int index, int clickCount) {
        Rectangle r = preview.cells[index];
        // The point lies 40 pixels into the cell; dispatchEvent delivers the click to the
        // preview's mouse listener at once, on this thread.
        preview.dispatchEvent(new MouseEvent(preview, MouseEvent.MOUSE_CLICKED, 0, 0,
                r.x + 40, r.y + 40, clickCount, false));
    }

    private void key(int code) {
        // Calls keyPressed on each key listener directly, so no keyboard focus is needed.
        for (KeyListener l : preview.getKeyListeners()) {
            l.keyPressed(new KeyEvent(preview, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
        }
    }

    private List<Boolean> enabled() {
        List<Boolean> states = new ArrayList<>();
        for (String command : COMMANDS) {
            states.add(button(command).isEnabled());
        }
        return states;
    }

    /**
     * Short names keep the expected button-state lists readable.
     */
    private static final Boolean T = true, F = false;

    @Test
    public void startShowsTheToolbarAndTheOverview() throws Exception {
        edt(() -> {
            List<String> labels = new ArrayList<>();
            for (String command : COMMANDS) {
                labels.add(button(command).getText());
            }
            assertEquals(Arrays.asList("Back", "Forward", "Home", "Previous", "Next", "Insert", "View", "Exit"), labels);
            assertEquals("WMF", ClipArtToolBar.getFormatBox(find(clipArt, ClipArtToolBar.class)).getSelectedItem());
            assertEquals("Animals : 7", status());
            assertTrue(framed(0));
            BufferedImage sheet = (BufferedImage) preview.image;
            boolean named = false;
            // Scans row 68 from x 10 to 69 for any black pixel, the text drawn under the first
            // cell.
            for (int x = 10; x < 70; x++) {
                named |= sheet.getRGB(x, 68) == Color.black.getRGB();
            }
            assertTrue("the category name is drawn under its cell", named);
            // Only Exit is on: there is no view to go back or forward to, and the overview has no
            // home, neighbours or clip to insert or view.
            assertEquals(Arrays.asList(F, F, F, F, F, F, F, T), enabled());
        });
    }

    @Test
    public void clicksAndArrowKeysMoveTheSelectionWithinTheItems() throws Exception {
        edt(() -> {
            click(2, 1);
            assertEquals("Sports : 8", status());
            assertTrue(framed(2));
            assertFalse(framed(0));
            // Cell 4 lies past the three overview items, so the click changes nothing.
            click(4, 1);
            assertEquals("Sports : 8", status());
            key(KeyEvent.VK_LEFT);
            assertEquals("Nature : 6", status());
            // From cell 1, down would reach cell 6, beyond the items, so Nature stays selected.
            key(KeyEvent.VK_DOWN);
            assertEquals("Nature : 6", status());
        });
    }

    @Test
    public void doubleClickOrEnterOpensACategory() throws Exception {
        edt(() -> {
            // The double click selects Nature, cell 1, and opens category 2 at its first clip.
            click(1, 2);
            assertEquals("Nature : 1/6", status());
            // Six clips at five to a row, the step of the up and down keys, make two rows.
            assertEquals(2, preview.rowCount);
            // The history holds the overview and Nature, so back is on and forward is off;
            // category 2 has neighbours 1 and 3.
            assertEquals(Arrays.asList(T, F, T, T, T, T, T, T), enabled());
            // Home returns to the overview with Nature, category 2 and so cell 1, selected; right
            // moves to Sports and Enter opens it.
            button("home").doClick();
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_ENTER);
            assertEquals("Sports : 1/8", status());
            // Down moves from cell 0 to cell 5, shown as 6 of 8.
            key(KeyEvent.VK_DOWN);
            assertEquals("Sports : 6/8", status());
        });
    }

    @Test
    public void homeAndNeighbouringCategories() throws Exception {
        edt(() -> {
            // Enter on overview cell 0 opens Animals, category 1, which has no previous category.
            key(KeyEvent.VK_ENTER);
            assertFalse(button("prevCategory").isEnabled());
            button("nextCategory").doClick();
            assertEquals("Nature : 1/6", status());
            button("nextCategory").doClick();
            assertEquals("Sports : 1/8", status());
            // Sports is category 3 of the four entries that include the overview, so next is off.
            assertFalse(button("nextCategory").isEnabled());
            button("prevCategory").doClick();
            assertEquals("Nature : 1/6", status());
            button("home").doClick();
            // Home from Nature, category 2, selects overview cell 1.
            assertEquals("Nature : 6", status());
            // Every open added a view, so back is on; on the overview only Exit joins it.
            assertEquals(Arrays.asList(T, F, F, F, F, F, F, T), enabled());
        });
    }

    @Test
    public void backAndForwardRetraceTheViewsAndTheirCells() throws Exception {
        edt(() -> {
            key(KeyEvent.VK_ENTER);
            key(KeyEvent.VK_RIGHT);
            key(KeyEvent.VK_RIGHT);
            // Opening Nature stores Animals with cell 2 in the history, which back then restores
            // as 3/7.
            button("nextCategory").doClick();
            button("back").doClick();
            assertEquals("Animals : 3/7", status());
            button("forward").doClick();
            assertEquals("Nature : 1/6", status());
            button("back").doClick();
            button("back").doClick();
            // Overview cell 0 was stored when Animals was opened.
            assertEquals("Animals : 7", status());
            assertFalse(button("back").isEnabled());
            // Opening Sports from the overview drops the Nature view ahead of it, leaving nothing
            // forward.
            click(2, 2);
            assertEquals("Sports : 1/8", status());
            assertFalse(button("forward").isEnabled());
            button("back").doClick();
            // The overview comes back with cell 2 still selected.
            assertEquals("Sports : 8", status());
        });
    }

    @Test
    public void theFormatChoiceChangesTheFileUsed() throws Exception {
        edt(() -> {
            key(KeyEvent.VK_ENTER);
            // Choosing in the format box goes through FormatItemListener to setFormat, which
            // changes the extension of the path that insert sends.
            ClipArtToolBar.getFormatBox(find(clipArt, ClipArtToolBar.class)).setSelectedItem("GIF");
            button("insert").doClick();
            assertEquals("com/tf/clipart/clips/animals/000.gif", recorder.last.getName());
            // The type code for a GIF path is expected to be 0; for WMF the insert test expects 2.
            assertEquals(0, recorder.last.getImageType());
            ClipArtToolBar.getFormatBox(find(clipArt, ClipArtToolBar.class)).setSelectedItem("WMF");
            button("insert").doClick();
            assertEquals("com/tf/clipart/clips/animals/000.wmf", recorder.last.getName());
        });
    }

    @Test
    public void insertPassesTheSelectedClipsBytes() throws Exception {
        edt(() -> {
            key(KeyEvent.VK_ENTER);
            key(KeyEvent.VK_RIGHT);
            button("insert").doClick();
        });
        // These checks run on the test thread after edt has returned; the bytes must match the
        // clip's resource exactly.
        assertEquals(Arrays.asList("imageSelected"), recorder.log);
        assertEquals("com/tf/clipart/clips/animals/001.wmf", recorder.last.getName());
        assertEquals(2, recorder.last.getImageType());
        try (InputStream in = getClass().getResourceAsStream("/com/tf/clipart/clips/animals/001.wmf")) {
            assertArrayEquals(in.readAllBytes(), recorder.last.getBytes());
        }
        // Inside a category, Enter inserts instead of opening, which adds a second event.
        edt(() -> key(KeyEvent.VK_ENTER));
        assertEquals(2, recorder.log.size());
    }

    @Test
    public void viewShowsTheSelectedClipAsGifAndAsWmf() throws Exception {
        for (String format : new String[] {"gif", "wmf"}) {
            edt(() -> {
                clipArt.setFormat(format.toUpperCase());
                // In the first pass the double click opens Animals at cell 0. In the second the
                // gallery already shows Animals, so the double click inserts instead, and cell 0
                // is selected either way.
                click(0, 2);
                button("view").doClick();
                Window[] owned = clipArt.getOwnedWindows();
                // The newest view window is taken to be the last owned one, since the earlier pass
                // leaves its window open.
                Window window = owned[owned.length - 1];
                assertTrue(window.isShowing());
                String path = "com/tf/clipart/clips/animals/000." + format;
                assertEquals(path, ((javax.swing.JDialog) window).getTitle());
                // The icon shown has the decoded clip's width, for WMF as for GIF.
                assertEquals(preview.loadImage(path).getWidth(), find(window, JLabel.class).getIcon().getIconWidth());
            });
        }
    }

    @Test
    public void exitClosesTheGallery() throws Exception {
        // edt returns after dispose, so displayability can be checked at once.
        edt(() -> button("exit").doClick());
        assertFalse(clipArt.isDisplayable());
        // Swing's shared owner frame goes with its last dialog, so a run of main ends.
        waitFor(() -> !clipArt.getOwner().isDisplayable());
    }

    @Test
    public void hoveringAButtonShowsItsDescription() throws Exception {
        edt(() -> {
            TFButton insert = button("insert");
            // Entering the button puts its description over the status; exiting restores the
            // status kept underneath.
            insert.dispatchEvent(new MouseEvent(insert, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
            assertEquals("Insert the selected clip", status());
            insert.dispatchEvent(new MouseEvent(insert, MouseEvent.MOUSE_EXITED, 0, 0, 5, 5, 0, false));
            assertEquals("Animals : 7", status());
        });
    }
}
