/*
 * Keeps two groups of search check boxes on a SearchPanel in step: web with its Tfo and Flickr
 * sub-boxes, and My with its Tfo and Flickr sub-boxes. Checking or unchecking a group box sets
 * both of its sub-boxes the same way. Unchecking a sub-box unchecks its group, and checking a
 * sub-box checks the group only when its sibling is already checked.
 */
package com.tf.clipartx;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemSelectionListener implements ItemListener {
    
    private final SearchPanel owner;
    
    ItemSelectionListener(SearchPanel sp) {
        this.owner = sp;
    }
    
    public void itemStateChanged(ItemEvent ie) {
        // keep the group check boxes and their sub check boxes in sync
        SearchPanel.detachItemListeners(owner);
        // Listeners are detached because each setSelected below fires its own item event;
        // otherwise unchecking webTfo would uncheck web, and web's DESELECTED event would then
        // uncheck webFlickr as well.
        if (ie.getItemSelectable() == SearchPanel.getWebCheck(owner)) {
            if (ie.getStateChange() == ItemEvent.DESELECTED) {
                SearchPanel.getWebTfoCheck(owner).setSelected(false);
                SearchPanel.getWebFlickrCheck(owner).setSelected(false);
            } else {
                SearchPanel.getWebTfoCheck(owner).setSelected(true);
                SearchPanel.getWebFlickrCheck(owner).setSelected(true);
            }
        } else if (ie.getItemSelectable() == SearchPanel.getWebTfoCheck(owner)) {
            if (ie.getStateChange() == ItemEvent.DESELECTED) {
                SearchPanel.getWebCheck(owner).setSelected(false);
            } else {
                // The group is checked only when both sub-boxes are checked, so checking webTfo
                // while webFlickr is clear leaves web clear.
                if (SearchPanel.getWebFlickrCheck(owner).isSelected()) {
                    SearchPanel.getWebCheck(owner).setSelected(true);
                }
            }
        } else if (ie.getItemSelectable() == SearchPanel.getWebFlickrCheck(owner)) {
            if (ie.getStateChange() == ItemEvent.DESELECTED) {
                SearchPanel.getWebCheck(owner).setSelected(false);
            } else {
                if (SearchPanel.getWebTfoCheck(owner).isSelected()) {
                    SearchPanel.getWebCheck(owner).setSelected(true);
                }
            }
        } else if (ie.getItemSelectable() == SearchPanel.getMyCheck(owner)) {
            // The My box pairs with the MyTfo and MyFlickr boxes.
            if (ie.getStateChange() == ItemEvent.DESELECTED) {
                SearchPanel.getMyTfoCheck(owner).setSelected(false);
                SearchPanel.getMyFlickrCheck(owner).setSelected(false);
            } else {
                SearchPanel.getMyTfoCheck(owner).setSelected(true);
                SearchPanel.getMyFlickrCheck(owner).setSelected(true);
            }
        } else if (ie.getItemSelectable() == SearchPanel.getMyTfoCheck(owner)) {
            if (ie.getStateChange() == ItemEvent.DESELECTED) {
                SearchPanel.getMyCheck(owner).setSelected(false);
            } else {
                if (SearchPanel.getMyFlickrCheck(owner).isSelected()) {
                    SearchPanel.getMyCheck(owner).setSelected(true);
                }
            }
        } else if (ie.getItemSelectable() == SearchPanel.getMyFlickrCheck(owner)) {
            if (ie.getStateChange() == ItemEvent.DESELECTED) {
                SearchPanel.getMyCheck(owner).setSelected(false);
            } else {
                if (SearchPanel.getMyTfoCheck(owner).isSelected()) {
                    SearchPanel.getMyCheck(owner).setSelected(true);
                }
            }
        }
        // Listeners are reattached only after the cascaded changes, so the next user click is
        // handled again.
        SearchPanel.attachItemListeners(owner);
    }

}
