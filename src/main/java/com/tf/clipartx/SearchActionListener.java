/*
 * Runs a search on the owning SearchPanel with the search field's current text when the event
 * comes from that panel's Go button; it ignores events from any other source.
 */
package com.tf.clipartx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchActionListener implements ActionListener {
    
    private final SearchPanel owner;
    
    SearchActionListener(SearchPanel owner) {
        this.owner = owner;
    }
    
    public void actionPerformed(ActionEvent ae) {
        Object o = ae.getSource();
        
        if (o == SearchPanel.getGoButton(owner)) {
            String searchTerm = SearchPanel.getSearchField(owner).getText();
            SearchPanel.search(owner, searchTerm);
        }
    }
    
                
}
