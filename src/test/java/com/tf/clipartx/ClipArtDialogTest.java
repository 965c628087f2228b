/*
 * Exercises the office clip art dialog on the event thread: switching pages, the collection tree,
 * listing and searching office items, reading an item's bytes from its category archive, the
 * search panel's check box groups, and the order of listener calls up to closing. Each test starts
 * from a freshly shown dialog whose opening refresh call has already been recorded. The data
 * folder must hold archives such as animals.zip.
 */
package com.tf.clipartx;

import static com.tf.UiTestSupport.*;
import static org.junit.Assert.*;

import java.awt.event.WindowEvent;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.tf.clipartx.viewer.ClipartItemPanel;
import com.tf.clipartx.viewer.TaskItemList;
import com.tf.common.control.TFToggleButton;

public class ClipArtDialogTest {
    private final Recorder recorder = new Recorder();
    private ClipArtDialog dialog;

    /** Builds and shows the dialog as main does, with a recording listener. */
    @Before
    public void open() throws Exception {
        edt(() -> {
            com.tf.common.swing.TFUIManager.initialize();
            dialog = new ClipArtDialog(null, false, recorder, true);
            dialog.setSize(600, 400);
            dialog.setVisible(true);
        });
        // The refresh call is polled for instead of being assumed done when setVisible returns.
        waitFor(() -> recorder.log.contains("refresh"));
    }

    @After
    public void close() throws Exception {
        disposeAll();
    }

    private TFToggleButton button(String text) {
        return find(dialog, TFToggleButton.class, b -> b.getText().equals(text));
    }

    private String status() {
        // The count label is the first JLabel inside ResultCountPanel.
        return find(find(dialog, ResultCountPanel.class), JLabel.class).getText();
    }

    private TaskItemList list() {
        return find(dialog, TaskItemList.class);
    }

    private SearchPanel searchPanel() {
        return find(dialog, SearchPanel.class);
    }

    private static String children(TreeNode node) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < node.getChildCount(); i++) {
            names.add(node.getChildAt(i).toString());
        }
        return names.toString();
    }

    private void selectCategory(int index) {
        JTree tree = find(dialog, JTree.class);
        // Child 1 of the root is Office Collections; index 0, 1 and 2 pick Animals, Buildings and
        // People.
        DefaultMutableTreeNode office = (DefaultMutableTreeNode) ((TreeNode) tree.getModel().getRoot()).getChildAt(1);
        tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) office.getChildAt(index)).getPath()));
    }

    private void search(String text) {
        // Sets the query text and presses Go, as a user would.
        SearchPanel.getSearchField(searchPanel()).setText(text);
        SearchPanel.getGoButton(searchPanel()).doClick();
    }

    @Test
    public void startShowsTheListPageTheCollectionsAndNoItems() throws Exception {
        edt(() -> {
            assertEquals("Clip Art", dialog.getTitle());
            assertEquals("list", find(dialog, SelectableTaskPane.class).getSelected());
            assertTrue(button("List").isSelected());
            assertTrue(find(dialog, CollectionTreePanel.class).isShowing());
            TreeNode root = (TreeNode) find(dialog, JTree.class).getModel().getRoot();
            assertEquals("[My Collections, Office Collections, Web Collections]", children(root));
            assertEquals("[TFO, Flickr]", children(root.getChildAt(0)));
            assertEquals("[Animals, Buildings, People]", children(root.getChildAt(1)));
            assertEquals("[TFO, Flickr]", children(root.getChildAt(2)));
            assertEquals(0, list().getModel().getSize());
            assertEquals("0 items", status());
        });
        // Once edt has returned, only the opening refresh has been recorded, because nothing is
        // selected yet.
        assertEquals(Arrays.asList("refresh"), recorder.log);
    }

    @Test
    public void toolbarButtonsSwitchThePageAndFollowIt() throws Exception {
        edt(() -> {
            SelectableTaskPane pane = find(dialog, SelectableTaskPane.class);
            button("Search").doClick();
            assertEquals("search", pane.getSelected());
            assertTrue(searchPanel().isShowing());
            button("List").doClick();
            assertEquals("list", pane.getSelected());
            assertFalse(searchPanel().isShowing());
            // Setting the page on the pane directly also moves the toolbar toggle.
            pane.setSelected("search");
            assertTrue(button("Search").isSelected());
        });
    }

    @Test
    public void selectingACategoryListsItsItemsWithThumbnails() throws Exception {
        edt(() -> {
            selectCategory(1);
            assertEquals(3, list().getModel().getSize());
            ClipArtItem first = ((ClipartItemPanel) list().getModel().getElementAt(0)).getItem();
            // Item names carry the category folder, and the thumbnail image must be loaded.
            assertEquals("buildings/000.wmf", first.getName());
            assertNotNull(first.getImage());
            assertEquals("3 items", status());
        });
    }

    @Test
    public void selectingAnItemPassesItsArchivedBytesToListeners() throws Exception {
        edt(() -> {
            selectCategory(0);
            list().setSelectedIndex(1);
        });
        assertEquals("imageSelected", recorder.log.get(recorder.log.size() - 1));
        // The event name drops the folder and keeps only the archive entry name.
        assertEquals("001.wmf", recorder.last.getName());
        assertEquals(2, recorder.last.getImageType());
        // The archive is closed again once its entry is read.
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            // /proc/self/fd lists this process's open files, so no descriptor may resolve to the
            // archive; the check needs a system with /proc.
            for (Path fd : fds) {
                assertFalse(fd.toFile().getCanonicalPath().endsWith("animals.zip"));
            }
        }
        // The expected bytes come from the same archive entry, opened relative to the working
        // folder.
        try (ZipFile zip = new ZipFile("data/animals.zip")) {
            assertArrayEquals(zip.getInputStream(zip.getEntry("001.wmf")).readAllBytes(), recorder.last.getBytes());
        }
    }

    @Test
    public void anItemWithoutArchiveOrEntryPassesNullData() throws Exception {
        // One name has no archive and one has no entry in an existing archive; both must still
        // send an event, with null bytes.
        for (String name : new String[] {"nothere/000.wmf", "animals/999.wmf"}) {
            edt(() -> {
                find(dialog, ClipArtListPanel.class).showItems(
                        new ClipArtItem[] {new ClipArtItem(ClipArtItem.KIND_OFFICE, name, null)});
                list().setSelectedIndex(0);
            });
            assertNull(recorder.last.getBytes());
            // The name check also proves that a new event arrived, since the earlier pass leaves
            // its own null-byte event in last.
            assertEquals(name.substring(name.indexOf('/') + 1), recorder.last.getName());
        }
    }

    @Test
    public void searchFindsOfficeItemsByNameIgnoringCase() throws Exception {
        edt(() -> {
            // The query matches names whatever their case: all three Buildings items.
            search("BUILDINGS");
            assertEquals(3, list().getModel().getSize());
            assertEquals("3 items", status());
            // One 002 clip in each of the three office categories.
            search("002");
            assertEquals(3, list().getModel().getSize());
            search("");
            // An empty query matches every office item, twelve in all.
            assertEquals(12, list().getModel().getSize());
            ((JCheckBox) searchPanel().findComponent("CID_CB_OFFICE")).doClick();
            // The office box starts selected, and the click above has cleared it, so nothing is
            // found.
            search("");
            assertEquals("0 items", status());
        });
    }

    @Test
    public void groupBoxesKeepTheirSubBoxesInStep() throws Exception {
        edt(() -> {
            SearchPanel p = searchPanel();
            JCheckBox[][] groups = {
                {SearchPanel.getMyCheck(p), SearchPanel.getMyTfoCheck(p), SearchPanel.getMyFlickrCheck(p)},
                {SearchPanel.getWebCheck(p), SearchPanel.getWebTfoCheck(p), SearchPanel.getWebFlickrCheck(p)}};
            // Index 0 is the group box and 1 and 2 its two sub-boxes, first for My and then for
            // Web collections.
            for (JCheckBox[] g : groups) {
                g[0].doClick();
                assertTrue(g[1].isSelected() && g[2].isSelected());
                g[2].doClick();
                // The group box is on only while both sub-boxes are; clearing one clears the group
                // without touching the other.
                assertFalse(g[0].isSelected());
                assertTrue(g[1].isSelected());
                g[2].doClick();
                assertTrue(g[0].isSelected());
                g[0].doClick();
                assertFalse(g[1].isSelected() || g[2].isSelected());
                // Ticking one sub-box alone leaves the group off.
                g[1].doClick();
                assertFalse(g[0].isSelected());
            }
            // The office box is in neither group and keeps its starting state.
            assertTrue(((JCheckBox) p.findComponent("CID_CB_OFFICE")).isSelected());
        });
    }

    @Test
    public void listenersAreCalledInOrderAndClosingEndsTheDialog() throws Exception {
        List<String> log = new ArrayList<>();
        edt(() -> {
            // With the recorder removed, the two tagged recorders share one log, so their relative
            // order shows.
            dialog.removeListener(recorder);
            dialog.addListener(new Recorder(log, "a:"));
            dialog.addListener(new Recorder(log, "b:"));
            dialog.fireCollectionChanged();
            dialog.fireImageSelected(new byte[] {1}, 2, "x.wmf");
            // Closing the window must send selectionCleared and then closed to each listener.
            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        });
        // The closing calls may come after dispatchEvent returns, so the log is polled until it
        // holds eight entries.
        waitFor(() -> log.size() == 8);
        // Each event reaches a before b, the order in which they were added.
        assertEquals(Arrays.asList("a:collectionChanged", "b:collectionChanged", "a:imageSelected",
                "b:imageSelected", "a:selectionCleared", "b:selectionCleared", "a:closed", "b:closed"), log);
        // The removed recorder saw nothing after the opening refresh.
        assertEquals(Arrays.asList("refresh"), recorder.log);
        assertFalse(dialog.isDisplayable());
        // Swing's shared owner frame goes with its last dialog, so a run of main ends.
        assertFalse(dialog.getOwner().isDisplayable());
    }
}
