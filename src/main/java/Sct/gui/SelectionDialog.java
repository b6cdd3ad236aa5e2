package Sct.gui;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Allows the user to select or close a dialog
 */

public class SelectionDialog extends JDialog {
    
    JTextField textFields[];
    String fields[];
    String defaults[];
    boolean valid;
    
    /** 
     * Constructor for the dialog.  First the field names then the defaults
     */
    public SelectionDialog(Frame owner, String title, String fields[],
    String defaults[]) {
        // The dialog is modal, and the constructor neither packs nor shows it, so the caller must
        // do both.
        super(owner, title, true);
        this.fields = fields;
        this.defaults = defaults;
        // Closing from the title bar leaves this true, the same as OK.
        valid = true;
        buildGUI();
    }
    
    /**
     * Constructs the form part of the dialog 
     */
    private void buildGUI() {
        // erase all existing items and replace with the current information needed
        getContentPane().removeAll();
        
        Box b = Box.createVerticalBox();
        Box bList = Box.createVerticalBox();
        // defaults must have at least fields.length entries, or the loop fails on defaults[i].
        textFields = new JTextField[fields.length];        
        for (int i=0;i<fields.length;i++) {
            JPanel line1 = new JPanel();
            line1.add(new JLabel(fields[i]+":"));
            textFields[i] = new JTextField(defaults[i], 5);
            line1.add(textFields[i]);
            bList.add(line1);
        }
        b.add(bList);
        
        JPanel pane = new JPanel();
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent ae) {
                // marked as invalid interaction
                valid = false;
                dispose();
            }
        });
        pane.add(cancel);
        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent ae) {dispose();}});
        pane.add(ok);
        b.add(pane);
        getContentPane().add(b);
    }
    
    /**
     * Returns the value for a particular field
     */
    public int getIntFieldValue(int index) throws 
    InvalidDialogException, CancelledDialogException {
        // Cancellation is checked first, so a cancelled dialog throws CancelledDialogException
        // even if its text is unparsable.
        if (!valid) throw new CancelledDialogException();
        try {
            // Integer.decode accepts hex and octal forms: "0x1F" gives 31 and "010" gives 8.
            return Integer.decode(textFields[index].getText()).intValue();
        }catch (NumberFormatException e) {
            System.out.println("NumberFormatException: "+e);
            // The parse error is only printed. The thrown exception carries no cause.
            throw new InvalidDialogException();
        }
    }
    
    /*
     * Returns the value for a particular field
     */
    public String getStringFieldValue(int index) throws 
    InvalidDialogException, CancelledDialogException {
        // The text fields keep their contents after dispose, so values can still be read.
        if (!valid) throw new CancelledDialogException();
        else return textFields[index].getText();
    }
    
    public static class InvalidDialogException extends Exception {
    }
    
    public static class CancelledDialogException extends Exception {
    }
}
