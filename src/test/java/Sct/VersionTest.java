/*
 * Checks that the version name, number, major part and minor part agree with the build's version,
 * and that the build date starts with a year-month-day date and a space.
 */
package Sct;

import static org.junit.Assert.*;

import org.junit.Test;

public class VersionTest {

    @Test
    public void agreesWithPomVersion() {
        // The pom's version is 1.0.
        assertEquals("Sct_1_0", Version.instance.getVersionName());
        assertEquals(1.0, Version.instance.getVersion(), 0.0);
        assertEquals(1, Version.instance.getMajorVersion());
        assertEquals(0, Version.instance.getMinorVersion());
        assertTrue(Version.instance.getBuildDate().matches("\\d{4}-\\d\\d-\\d\\d .*"));
    }
}
