/*
 * Drives the selection dialogs by clicking their buttons, then checks what the getters return
 * after OK and after Cancel.
 */
package Sct.gui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

import org.junit.Test;

public class DialogTest {

    /**
     * Searches the component tree depth first and clicks every button whose text matches, so
     * buttons inside nested panels are found too.
     */
    private static void press(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton)child).getText()))
                ((AbstractButton)child).doClick();
            else if (child instanceof Container)
                press((Container)child, text);
        }
    }

    @Test
    public void selectionDialogFields() throws Exception {
        String[] fields = {"hex", "bad"}, defaults = {"0x1F", "x"};
        SelectionDialog ok = new SelectionDialog(null, "t", fields, defaults);
        press(ok, "OK");
        // After OK, "0x1F" parses as 31, so hex input is accepted, while "x" can be read as a
        // string but not as an int.
        assertEquals(31, ok.getIntFieldValue(0));
        assertEquals("x", ok.getStringFieldValue(1));
        try {
            ok.getIntFieldValue(1);
            fail();
        } catch (SelectionDialog.InvalidDialogException e) {
        }

        SelectionDialog cancelled = new SelectionDialog(null, "t", fields, defaults);
        // After Cancel, both getters throw CancelledDialogException, whatever the field holds.
        press(cancelled, "Cancel");
        try {
            cancelled.getIntFieldValue(1);
            fail();
        } catch (SelectionDialog.CancelledDialogException e) {
        }
        try {
            cancelled.getStringFieldValue(0);
            fail();
        } catch (SelectionDialog.CancelledDialogException e) {
        }
    }

    @Test
    public void multiSelectionInListOrder() {
        String[] items = {"Hello", "World", "1", "2", "3"};
        MultiSelectionDialog ok = new MultiSelectionDialog(null, "t", items, new int[]{3, 1});
        press(ok, "OK");
        // The preselected indices 3 and 1 come back in list order, as World then 2, not in the
        // order they were given.
        assertArrayEquals(new String[]{"World", "2"}, ok.getSelection());

        MultiSelectionDialog cancelled = new MultiSelectionDialog(null, "t", items, new int[]{3, 1});
        press(cancelled, "Cancel");
        // A cancelled dialog has no selection and returns null.
        assertNull(cancelled.getSelection());
    }
}
