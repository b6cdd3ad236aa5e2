/*
 * Checks that the descriptor table has one non-null entry per variable and that repeated calls
 * return the very same array.
 */
package Sct;

import static org.junit.Assert.*;

import org.junit.Test;

public class ScanDescriptorsTest {

    @Test
    public void everySlotFilledOnce() {
        _ScanDescriptorsHelper.Descriptor[] descs = _ScanDescriptorsHelper.getDescriptors();
        assertEquals(_ScanDescriptorsHelper.numVars, descs.length);
        for (_ScanDescriptorsHelper.Descriptor d : descs) assertNotNull(d);
        assertSame(descs, _ScanDescriptorsHelper.getDescriptors());
    }
}
