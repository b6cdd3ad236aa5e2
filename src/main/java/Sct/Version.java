package Sct;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *    The Version class is an instance of the Java Properties class.
 *    The purpose of the class is to obtain information about how the
 *    system was built, read from the resource Sct/version.properties.
 *
 *    Version is a Singleton.
 */
public final class Version extends Properties {
    /**
     *   Returns a reference to the singleton instance
     */
    static public final Version instance = new Version();
    /**
     *   Returns the version identifier, e.g. SctRodDaq_1_0_Exp
     */
    public String getVersionName() {
        return version;
    }
    /**
     *   Returns the version, e.g. 1.0
     */
    public double getVersion(){
        return versionNumber;
    }

    /**
     *  Returns the system's major version.
     */
    public int getMajorVersion() {
        return majorVersion;
    }
    
    /**
     *  Returns the system's minor version.
     */
    public int getMinorVersion() {
        return minorVersion;
    }
    
    /**
     *   Returns the system on which RodDaq was built
     */
    public String getBuildSystem() {
        return getProperty("Sct.BuildSystem","No information available");
    }
    /**
     *   Returns the name of the host on which RodDaq was built
     */
    public String getBuildHost() {
        return getProperty("Sct.BuildHost","No information available");
    }
    /**
     *   Returns the date RodDaq was built
     */
    public String getBuildDate() {
        return getProperty("Sct.BuildDate","No information available");
    }
    /**
     *   Returns cmtconfig setting used in RodDaq build
     */
    public String getCmtConfig() {
        return getProperty("Sct.CmtConfig","No information available");
    }
    
    /**
     *   Returns the tdaq version used in RodDaq build
     */
    public String getTdaqVersion() {
        return getProperty("Sct.TdaqVersion","No information available");
    }

    /**
     *   Returns the Root version used in RodDaq build
     */
    public String getRootVersion() {
        return getProperty("Sct.RootVersion","No information available");
    }
        
    /**
     *   Returns the gcc version used in RodDaq build
     */
    public String getGccVersion() {
        return getProperty("Sct.GccVersion","No information available");
    }
    
    /**
     *   Returns the RODDAQ version used in RodDaq build
     */
    public String getRodDaqVersion() {
        return getProperty("Sct.RodDaqVersion","No information available");
    }

    /**
     *   Returns a String consisting of all available information
     */
    public String getAllInformation() {
        String all="System version: "+getVersion()+" named "+getVersionName();
        all +="\n\nBuild Information";
        all+="\nBuild System: "+getBuildSystem();
        all+="\nBuild Host: "+getBuildHost();
        all+="\nBuild Date: "+getBuildDate();
        all+="\nCmtConfig: "+getCmtConfig();
        all+="\nRodDaq Version: "+getRodDaqVersion();
        all+="\nTdaq Version: "+getTdaqVersion();
        all+="\nRoot Version: "+getRootVersion();
        all+="\nGcc Version: "+getGccVersion();        
        return all;
    }

    /**
     *    Private constructor. Default constructor would be public.
     */
    private Version(){
        // A missing resource or a failed load leaves the properties empty. The getters then return
        // "No information available", and the name falls back to the default.
        InputStream is=getClass().getClassLoader().getResourceAsStream("Sct/version.properties");
        if (is!=null) {
          try (is) {
	    load(is);
          }
          catch(IOException e) {
	  }
          
        }
        String version = getProperty("Sct.TagName");
        // Strip the 7-character prefix and the trailing character of the tag
        if(version!=null && version.length() >7) {
            version = version.substring(7,version.length()-1);
        }else{
            version="SctRodDaq_0_0_Exp";
        }
        
        this.version = version;
        // Now attempt to get the version number
        try {
            // Prints the version name to standard output whenever the singleton is created.
            System.out.println(this.version);
            // The name needs letters, an underscore, then two underscore-separated number groups:
            // "SctRodDaq_1_0_Exp" yields "1_0", parsed as 1.0. A name that does not match leaves
            // versionNumber at 0.0, so major and minor both become 0.
            Pattern p = Pattern.compile("\\p{Alpha}+_(\\d+_\\d+).*");
            Matcher m = p.matcher(this.version);
            if(m.matches()){
                versionNumber=Double.parseDouble(m.group(1).replace('_','.'));
            }
        }catch(NumberFormatException e) { }
        // Now get major and minor version
        majorVersion=(int)Math.floor(versionNumber);
        // Minor is read as hundredths: "1_05" gives 1.05 and minor 5, while "1_5" gives 1.5 and
        // minor 50. Scaling by 101 rather than 100 stops a fraction stored slightly below its
        // decimal value from flooring one short, and 0.99 still stays below 100.
        minorVersion=(int)Math.floor((versionNumber-majorVersion)*101.0);
    }

    private String version;
    private double versionNumber=0.0;
    private int majorVersion=-1;
    private int minorVersion=-1;
}
