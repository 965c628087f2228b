/*
 * Provides the search tab, a form loaded from a .ui resource with seven source check boxes, a
 * search field and a Go button. The components are looked up by id after loading, and
 * package-level static accessors hand them to the separate listener classes. A search gathers
 * matching office items from the categories under the tree's office node and shows them in the
 * shared item list, which also updates the result count.
 */
package com.tf.clipartx;

import com.tf.common.abs.AbstractUIPanel;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * User interface option for searching for clipart images.
 */
public class SearchPanel extends AbstractUIPanel {
    
    // components
    private JCheckBox myCheck;
    private JCheckBox myTfoCheck;
    private JCheckBox myFlickrCheck;
    private JCheckBox officeCheck;
    private JCheckBox webCheck;
    private JCheckBox webTfoCheck;
    private JCheckBox webFlickrCheck;
    private JTextField searchField;
    private JButton goButton;
    
    // event handling
    private ItemSelectionListener itemListener = new ItemSelectionListener( this );
    
    /**
     * The shared item list; each search replaces its whole contents.
     */
    private ClipArtListPanel listPanel;
    private CollectionTreePanel collections;
    
    public SearchPanel(ClipArtListPanel list, CollectionTreePanel collections) {
        this.listPanel = list;
        this.collections = collections;
        this.initComponents();
    }
    
    private void initComponents(){
        // The components exist only after loadUI, so every findComponent lookup must follow it.
        loadUI( "com/tf/clipartx/ui/ClipArtSearchTask.ui", ClipArtStrings.getResources() );

        JLabel searchForLabel = (JLabel) findComponent( "CID_LB_SEARCHFOR" );
        JLabel searchInLabel = (JLabel) findComponent( "CID_LB_SEARCHIN" );
        
        myCheck = (JCheckBox) findComponent( "CID_CB_MY" );
        myTfoCheck = (JCheckBox) findComponent( "CID_CB_MY_TFO" );
        myFlickrCheck = (JCheckBox) findComponent( "CID_CB_MY_FLICKR" );
        officeCheck = (JCheckBox) findComponent( "CID_CB_OFFICE" );
        webCheck = (JCheckBox) findComponent( "CID_CB_WEB" );
        webTfoCheck = (JCheckBox) findComponent( "CID_CB_WEB_TFO" );
        webFlickrCheck = (JCheckBox) findComponent( "CID_CB_WEB_FLICKR" );
        
        searchField = (JTextField) findComponent( "CID_TF_SEARCHFOR" );
        goButton = (JButton) findComponent( "CID_BTN_GO" );
        
        // Only these two labels are hidden; the field and check boxes stay visible.
        searchForLabel.setVisible( false );
        searchInLabel.setVisible( false );

        addItemListeners();

        goButton.addActionListener( new SearchActionListener( this ) );
    }
    
    //
    // search handling
    //
    
    /**
     * Shows the office items, in the categories the tree lists, whose name contains the text,
     * ignoring case; an empty text finds them all. The My and Web sources have no data to search.
     */
    private void doSearch( String text ){
        java.util.Vector found = new java.util.Vector();
        // Only the office box can produce results; when it is clear the list is emptied and the
        // count shows 0.
        if( officeCheck.isSelected() ){
            // Text and names are both lowercased with the US locale, so matching ignores case
            // without depending on the default locale's rules.
            String term = text.toLowerCase( java.util.Locale.US );
            javax.swing.tree.DefaultMutableTreeNode office = CollectionTreePanel.getOfficeNode( collections );
            // Every office child holds a ClipArtCategory added by CollectionTreePanel.loadEntries,
            // so the cast holds. getImages loads any category not yet cached, so the first search
            // loads every office category.
            for( int i = 0; i < office.getChildCount(); i++ ){
                ClipArtCategory category = (ClipArtCategory)
                        ((javax.swing.tree.DefaultMutableTreeNode)office.getChildAt( i )).getUserObject();
                ClipArtItem[] items = CollectionTreePanel.getImages( collections, category );
                // Names are paths ending in a three-digit index, so "05" matches /005.wmf,
                // /050.wmf and /105.wmf, and also any name whose category part contains 05.
                for( int j = 0; j < items.length; j++ )
                    if( items[j].getName().toLowerCase( java.util.Locale.US ).contains( term ) )
                        found.addElement( items[j] );
            }
        }
        // showItems clears the list, shows the matches in category then index order, and fires
        // their count to the status bar.
        listPanel.showItems( (ClipArtItem[])found.toArray( new ClipArtItem[found.size()] ) );
    }

    
    //
    // check box handling
    //
    private void removeItemListeners(){
        // Removal works because the single itemListener instance was added to each of the seven
        // boxes.
        myCheck.removeItemListener( itemListener );
        myTfoCheck.removeItemListener( itemListener );
        myFlickrCheck.removeItemListener( itemListener );
        officeCheck.removeItemListener( itemListener );
        webCheck.removeItemListener( itemListener );
        webTfoCheck.removeItemListener( itemListener );
        webFlickrCheck.removeItemListener( itemListener );
    }
    
    private void addItemListeners(){
        myCheck.addItemListener( itemListener );
        myTfoCheck.addItemListener( itemListener );
        myFlickrCheck.addItemListener( itemListener );
        officeCheck.addItemListener( itemListener );
        webCheck.addItemListener( itemListener );
        webTfoCheck.addItemListener( itemListener );
        webFlickrCheck.addItemListener( itemListener );
    }

    //
    // event handling
    //
    
    private void onSearchEvent( String eventId ){
        
    }
    
    private void onFilterEvent( String eventId ){
        
    }
    
    private void onSourceEvent( String eventId ){
        
    }

    //
    // access for the listener classes
    //

    static void detachItemListeners( SearchPanel ref ){
        // Paired with attachItemListeners: between the two calls, changes to the boxes raise no
        // events in itemListener.
        ref.removeItemListeners();
    }
    static JCheckBox getMyCheck( SearchPanel ref ){
        return ref.myCheck;
    }
    static JCheckBox getMyTfoCheck( SearchPanel ref ){
        return ref.myTfoCheck;
    }
    static JCheckBox getMyFlickrCheck( SearchPanel ref ){
        return ref.myFlickrCheck;
    }
    static JCheckBox getWebCheck( SearchPanel ref ){
        return ref.webCheck;
    }
    static JCheckBox getWebTfoCheck( SearchPanel ref ){
        return ref.webTfoCheck;
    }
    static JCheckBox getWebFlickrCheck( SearchPanel ref ){
        return ref.webFlickrCheck;
    }
    static void attachItemListeners( SearchPanel ref ){
        ref.addItemListeners();
    }
    static JButton getGoButton( SearchPanel ref ){
        return ref.goButton;
    }
    static JTextField getSearchField( SearchPanel ref ){
        return ref.searchField;
    }
    static void search( SearchPanel ref, String text ){
        ref.doSearch( text );
    }
}
