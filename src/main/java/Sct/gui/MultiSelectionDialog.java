/*
 * Shows a modal dialog listing strings, lets the user pick several, and returns the picked strings
 * or null. showDialog builds the dialog, blocks in setVisible until OK or Cancel disposes it, then
 * reads the list selection through getSelection. The two buttons share only the valid flag: Cancel
 * clears it so getSelection returns null, while OK leaves it set. The constructor stores the items
 * and initial indices before building the widgets, since modifyComponents loads them into the
 * list.
 */
package Sct.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/*
 * Allows the user to select or close a dialog
 */

public class MultiSelectionDialog extends JDialog {
    
    String[] selections;
    /**
     * Indices into selections that start out selected.
     */
    int enabled[];
    /**
     * Stays true unless Cancel is pressed; getSelection checks it.
     */
    boolean valid;
    
    public static String[] showDialog(Component parent_component, String title, String[] selections, int enabled[]) {
        MultiSelectionDialog sd = new MultiSelectionDialog(parent_component, 
        title, selections, enabled);
        sd.pack();
        // The dialog is modal, so this call returns only after a button disposes it.
        sd.setVisible(true);
        return sd.getSelection();
    }
    /** 
     * Constructor for the dialog.  First the selectable items then the indices selected initially
     */
    public MultiSelectionDialog(Component parent_component, String title, String selections[], int enabled[]) {
        // A null parent still works, because getFrameForComponent then supplies a shared root
        // frame as owner.
        super(JOptionPane.getFrameForComponent(parent_component), title, true);
        this.selections = selections;
        this.enabled = enabled;
        valid = true;
        initComponents();
        // Must follow initComponents, which creates multiList and jLabel1 that this fills in.
        modifyComponents();
    }

    private void initComponents() {
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        multiList = new JList();
        jPanel1 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.Y_AXIS));

        jPanel3.setLayout(new BorderLayout());

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel1.setLabelFor(multiList);
        // Placeholder text, replaced in modifyComponents.
        jLabel1.setText("jLabel1");
        jPanel3.add(jLabel1, BorderLayout.WEST);

        jPanel2.add(jPanel3);

        jScrollPane1.setViewportView(multiList);

        jPanel2.add(jScrollPane1);

        jButton1.setText("OK");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton1);

        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton2);

        jPanel2.add(jPanel1);

        getContentPane().add(jPanel2, BorderLayout.NORTH);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        valid = false; // marked as invalid interaction
        dispose();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Leaves valid unchanged, so the current selection is returned.
        dispose();
    }

    private void modifyComponents() {
        multiList.setListData(selections);
        // Called after setListData so the indices refer to the loaded items.
        multiList.setSelectedIndices(enabled);
        jLabel1.setText("Make selections");
    }
    
    /**
     * Returns the selected items, or null if the dialog was cancelled
     */
    String[] getSelection() {
        if (!valid) return null; // only returns items when valid 
        // Values come back in ascending index order; with Hello and World selected this gives
        // {"Hello", "World"}.
        Object[] items = multiList.getSelectedValues();
        String results[] = new String[items.length];
        for (int i=0;i<items.length;i++) 
            results[i] = items[i].toString();
        return results;
    }
    
    public static class Test {
        public static void main(String args[]) {
            // Preselects the first two items, Hello and World.
            int enabled[] = {0,1,-1};
            String results[] = MultiSelectionDialog.showDialog(null, "Test Selection", 
            new String[]{"Hello", "World", "1", "2", "3"}, enabled);
            if (results==null) {
                System.out.println("Dialog cancelled");
            } else {
                for (int i=0;i<results.length;i++) {
                    System.out.println(i+": "+results[i]);
                }
            }
            // Ends the program explicitly once the modal dialog has returned.
            System.exit(0);
        }
    }
    
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JList multiList;
}
