/*
 * Builds the collection tree on the left of the dialog and loads the office clip art for its
 * categories. Under a Collections root sit three groups: My and Web get two fixed children each,
 * and the office group gets one child per category read from the ClipArtStrings token lists. A
 * category's images are loaded on first request and cached by category name. The listener classes
 * and SearchPanel reach this panel through the static accessors, so they share one item array per
 * category.
 */
package com.tf.clipartx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The left side tree panel that an user uses to navigate the clip art collections.
 */
public class CollectionTreePanel extends com.tf.common.control.TFPanel {
    private ClipArtListPanel listPanel;
    private javax.swing.JTree tree;
    private DefaultMutableTreeNode rootNode;
    // level 1
    private DefaultMutableTreeNode myNode;
    private DefaultMutableTreeNode officeNode;
    private DefaultMutableTreeNode webNode;
    // level 2
    private DefaultMutableTreeNode myTfoNode;
    private DefaultMutableTreeNode myFlickrNode;
    private DefaultMutableTreeNode webTfoNode;
    private DefaultMutableTreeNode webFlickrNode;
    
    /**
     * ClipArtCategory objects in token order; readEntries appends to it and loadEntries turns each
     * one into a child of officeNode.
     */
    private Vector entries = new Vector();
    /**
     * Maps a category name to its ClipArtItem array. Nothing is ever removed, so each category's
     * images are loaded at most once per panel.
     */
    private Hashtable imageCache =  new Hashtable();

    public CollectionTreePanel( ClipArtListPanel listPanel ) {
        this.listPanel = listPanel;
        initComponents();
    }
    
    private void initComponents(){
        setPanelStyle (2);

        this.setLayout( new BorderLayout() );
        this.setOpaque( false );
        this.setBorder( javax.swing.BorderFactory.createEmptyBorder(24,8,8,8) );
        
        // collection panel
        JPanel panel = new JPanel();
        panel.setLayout( new BorderLayout() );
        panel.setBorder( BorderFactory.createLineBorder( Color.BLACK ) );

        this.buildTree();
        JScrollPane scroller = new JScrollPane( tree );
        scroller.setBorder( null );
        panel.add( scroller, BorderLayout.CENTER );
        this.add(panel, java.awt.BorderLayout.CENTER);
        
    }
    
    //
    // build the tree
    //

    private void buildTree(){
        this.tree = new javax.swing.JTree();
        this.rootNode = new DefaultMutableTreeNode( "Collections" );
        this.tree.setModel( new javax.swing.tree.DefaultTreeModel( rootNode ) );

        // Angled makes the Metal look and feel draw lines between parent and child nodes; other
        // looks may ignore it.
        tree.putClientProperty( "JTree.lineStyle", "Angled" );

        // use my renderer and selection handler
        tree.setCellRenderer( new CollectionTreeCellRenderer( this, null ) );
        tree.addMouseListener( new TreeMouseListener( this, null ) );
        tree.addTreeSelectionListener( new TreeSelectionHandler( this, null ) );

        // Category entries go under officeNode, so buildNodes must run first.
        this.buildNodes();
        this.loadEntries();

        // Row 0 is the visible root, so this shows the three group nodes, which themselves start
        // collapsed.
        this.tree.expandRow( 0 );
    }

    private void buildNodes(){
        // level 1
        this.myNode = this.addNode( ClipArtStrings.MY_COLLECTIONS, this.rootNode );
        this.officeNode = this.addNode( ClipArtStrings.OFFICE_COLLECTIONS, this.rootNode );
        this.webNode = this.addNode( ClipArtStrings.WEB_COLLECTIONS, this.rootNode );
        
        // level 2
        this.myTfoNode = this.addNode( ClipArtStrings.MY_COLLECTIONS_TFO, this.myNode );
        this.myFlickrNode = this.addNode( ClipArtStrings.MY_COLLECTIONS_FLICKR, this.myNode );
        this.webTfoNode = this.addNode( ClipArtStrings.WEB_COLLECTIONS_TFO, this.webNode );
        this.webFlickrNode = this.addNode( ClipArtStrings.WEB_COLLECTIONS_FLICKR, this.webNode );
    }
    
    private void loadEntries(){
        // load up the clip art category entries
        this.readEntries();

        for( int i = 0; i < entries.size(); i++ )
            this.addNode( entries.get( i ), this.officeNode );
    }
    
    private DefaultMutableTreeNode addNode( Object obj, DefaultMutableTreeNode node ){
        final DefaultMutableTreeNode out = new DefaultMutableTreeNode( obj );
        // Inserts straight into the node rather than through DefaultTreeModel.insertNodeInto, so
        // no model event fires. Every call here runs while the constructor builds the tree.
        node.insert( out, node.getChildCount() );
        return out;
    }
    
    //
    // data management
    //
    
    private ClipArtItem[] loadImages( ClipArtCategory entry ){
        // skip if we already have it
        Object cached = this.imageCache.get( entry.getName() );
        // A cached array is returned as is, so every caller shares the same ClipArtItem objects.
        if( cached != null )
            return (ClipArtItem[])cached;

        String name = entry.getName();
        int count = entry.getCount();
        ClipArtItem[] items = new ClipArtItem[ count ];
        String base = null;
        Image image = null;
        String wmfName = null;
        // Each thumbnail comes from the .png while the item keeps the .wmf name. With count 3 the
        // bases end in /000, /001 and /002, and a count of 0 caches an empty array.
        for( int i = 0; i < count; i++ ){
            base = new StringBuffer().append( name ).append( "/" ).append( formatIndex( i ) ).toString();
            image = ClipArtLoader.loadImage(new StringBuffer().append( base ).append( ".png" ).toString() );
            wmfName = new StringBuffer().append( base ).append( ".wmf" ).toString();
            items[i] = new ClipArtItem( ClipArtItem.KIND_OFFICE, wmfName, image );
        }
        this.imageCache.put( name, items );

        return items;
    }

    private String formatIndex( int i ){
        String suffix = "";
        String num = String.valueOf( i );
        // Adds one zero per missing digit up to three: 7 gives "007" and 42 gives "042". For 1234,
        // pos starts at -1, the body never runs and the result is "1234".
        for( int pos = 3 - num.length(); pos-->0; )
            suffix = new StringBuffer().append( suffix ).append( "0" ).toString();
        return new StringBuffer().append( suffix ).append( num ).toString();
    }
    
    //
    // list reading
    //


    public void readEntries(){
        // Appends without clearing entries; only the call from loadEntries turns them into tree
        // nodes.
        try{
            String count = ClipArtStrings.OFFICE_CATEGORY_COUNT;
            String cats = ClipArtStrings.OFFICE_CATEGORY_NAMES;

            String parent = ClipArtStrings.OFFICE_CATEGORIES;
            // The three lists are split on whitespace and read in step, one token from each per
            // category, with the count list driving the loop.
            StringTokenizer ntokens = new StringTokenizer( count );
            StringTokenizer ctokens = new StringTokenizer( cats );
            StringTokenizer ptokens = new StringTokenizer( parent );
            int pos = 0, num = 0;
            String text = null, name = null;
            while( ntokens.hasMoreElements() ){
                num = Integer.parseInt( ntokens.nextToken() );
                text = ctokens.nextToken();
                name = ptokens.nextToken();
                // pos numbers categories from 0 in read order. A count that is not a number, or a
                // list that runs out of tokens, ends the loop through the printed exception, and
                // the categories added so far remain.
                this.entries.addElement( new ClipArtCategory( text, name, pos++, num ) );
            }
        } catch( Exception e ){
            e.printStackTrace();
        }
    }
    

    //
    // access for the listener classes
    //

    static javax.swing.JTree getTree( CollectionTreePanel ref ){
        return ref.tree;
    }
    static javax.swing.tree.DefaultMutableTreeNode getOfficeNode( CollectionTreePanel ref ){
        return ref.officeNode;
    }
    /**
     * Goes through the cache in loadImages, so a caller such as SearchPanel can trigger a
     * category's first load.
     */
    static ClipArtItem[] getImages( CollectionTreePanel ref, ClipArtCategory entry ){
        return ref.loadImages( entry );
    }
    static com.tf.clipartx.ClipArtListPanel getListPanel( CollectionTreePanel ref ){
        return ref.listPanel;
    }
}
