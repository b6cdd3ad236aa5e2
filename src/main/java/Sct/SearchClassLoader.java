/*
 * Resolves a simple or qualified class name to a class that has a public constructor with the
 * given parameter types. It tries broader and broader guesses at the fully qualified name.
 * loadClass checks a cache keyed by name and parameter types, then tries the name as given, then
 * names built from class files found on the class path, then the name prefixed by each known
 * package. Each candidate goes through findClassInParent, which loads it and keeps it only if the
 * constructor check passes.
 */
package Sct;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 *   A class loader with a shared instance that finds a class by name and constructor
 *   prototype, searching the parent loader, the class path and the loaded packages.
 *   Found classes are cached.
 */
public class SearchClassLoader extends ClassLoader{
    
    /**
     *   Returns a reference to the shared instance
     */
    static public SearchClassLoader instance() {
        return loader;
    }

    /**
     * Returns the first match in the order cache, exact name, class path, packages. Only hits are
     * cached, so a name that is not found is searched for again on every call. The prototype must
     * not be null, because the cache key reads its length before any search starts.
     */
    public Class loadClass(String name,Class [] prototype) throws ClassNotFoundException {
        Class cl = findInMap(name,prototype);
        if(cl!= null) return cl;
        cl=findClassInParent(name,prototype);
        if(cl == null) cl=findClassInClassPath(name,prototype);        
        if(cl == null) cl=findClassInPackages(name,prototype);
        if(cl!= null) {
            addToMap(name,cl,prototype);
            return cl;
        }else{
            throw new ClassNotFoundException("ClassLoaderIS could not find class: "+name);
        }
    }

    private void addToMap(String name,Class cl,Class [] prototype) {
        CacheData cd = new CacheData(name,prototype);
        cache.put(cd,cl);
    }
    private Class findInMap(String name,Class [] prototype) {
        CacheData cd =new CacheData(name,prototype);
        return (Class) cache.get(cd);
    }

    /**
     * Created when the class is initialised. The constructor stays public, so other instances with
     * their own caches can still be made.
     */
    private static SearchClassLoader loader = new SearchClassLoader();    
    
    /**
     * getConstructor only finds a public constructor with exactly these parameter types. A class
     * that is found but lacks one counts as not found, and the search goes on.
     */
    private boolean checkClass(Class cl,Class [] prototype){
        boolean ok=true;        
        try {
            cl.getConstructor(prototype);
        }
        catch(NoSuchMethodException e) {
            ok=false;
        }
        return ok;
    }

    private Class findClassInParent(String name,Class [] prototype){        
        try {
            // This loader defines no classes itself, so loadClass delegates to the parent; the
            // searches below only build candidate qualified names for it. A name that the parent
            // rejects as illegal (NoClassDefFoundError) is not found, like any other.
            Class cl=loadClass(name);
            if(!checkClass(cl,prototype)) cl = null;
            return cl;
        }
        catch(ClassNotFoundException | NoClassDefFoundError e) {
            return null;
        }
    }

    /**
     * getPackages covers packages defined by this loader and its ancestors, so only packages the
     * runtime already knows are tried. For name Test and package SctControl the candidate is
     * SctControl.Test, and the first package that gives a match wins.
     */
    private Class findClassInPackages(String name,Class [] prototype) {
        Class cl=null;
        Package [] pack=getPackages();
        for(int i=0;cl==null && i < pack.length;i++) {
            cl=findClassInParent(pack[i].getName()+"."+name,prototype);
        }
        return cl;
    }

    /**
     * Expects a simple name: it searches each class-path entry for the file name+".class" and
     * derives the qualified name from where that file sits.
     */
    private Class findClassInClassPath(String name,Class [] prototype){
        Class cl = null;
        String classPath = System.getProperty("java.class.path");        
        String fName = name+".class";

        // Entries are split on ':' only. Those ending in .jar or .zip are opened as archives,
        // every other entry is treated as a directory, and the loop stops at the first class
        // found.
        StringTokenizer st = new StringTokenizer(classPath,":");
        while(st.hasMoreTokens() && cl==null){
            String s=st.nextToken();
            if(s.endsWith(".jar"))
                cl=findInJarFile(fName,s,prototype);
            else if(s.endsWith(".zip")) 
                cl=findInZipFile(fName,s,prototype);
                else 
                    cl=findInDir(fName,s,prototype);            
        }
        return cl;
    }

    private Class findInDir(String fName,String dir,Class [] prototype) {
        
        File f=new File(dir);
        // Class-path entries that are missing or are plain files give no match.
        if(! f.isDirectory()) return null;
        String absName = f.getAbsolutePath();
        return findInDir(fName,absName,f,prototype);
    }
    /**
     * Depth-first: the current directory is checked before its subdirectories, which are visited
     * in listFiles order. The first class that passes the constructor check ends the walk.
     */
    private Class findInDir(String fName,String topDir,File f,Class [] prototype){
        Class cl=null;        
        File [] fArr=f.listFiles(new MyFileNameFilter(fName));
        if(fArr.length >0) {
            String fN = fArr[0].getAbsolutePath();
            // Drops the top directory, its separator and the 6-character ".class" suffix, and
            // turns the separators into dots: "/cp" and "/cp/a/b/Test.class" give "a.b.Test".
            fN=fN.substring(topDir.length()+1,fN.length()-6).replace(File.separatorChar,'.');
            cl=findClassInParent(fN,prototype);                        
            if(cl!=null) return cl;
        }
        fArr=f.listFiles();
        for(int i=0;i < fArr.length;i++){
            if(fArr[i].isDirectory()) {
                cl=findInDir(fName,topDir,fArr[i],prototype);
                if(cl!=null) return cl;
            }
        }
        return null;        
    }

    /**
     * Accepts a file whose name equals the wanted one exactly, case included; the directory
     * argument is ignored.
     */
    private class MyFileNameFilter implements FilenameFilter{
        private String name;
        
        MyFileNameFilter(String name) {
            this.name=name;
        }

        public boolean accept(File f,String name) {
            if(this.name.equals(name)) return true;
            else return false;
        }
    }
    
    /**
     * An archive that cannot be opened or read gives null, the same as not finding the class. The
     * archive is closed in either case.
     */
    private Class findInZipFile(String fName,String fullFileName,Class [] prototype) {

        ZipFile zf = null;
        Class cl=null;
        try {
            zf=new ZipFile(fullFileName);
            cl=findInZipFile(zf,fName,prototype);
        }
        catch(IOException e) {
        }
        finally {
            try {
                if(zf!=null) zf.close();
            }
            catch(IOException ee) {
            }
        }
        return cl;
    }
    private Class findInJarFile(String fName,String fullFileName,Class [] prototype) {
        JarFile jf = null;
        Class cl=null;
        try {
            jf=new JarFile(fullFileName);
            cl=findInZipFile(jf,fName,prototype);
        }
        catch(IOException e) {
        }
        finally {
            try {
                if(jf!=null) jf.close();
            }
            catch(IOException ee) {
            }
        }
        return cl;
    }
    
    private Class findInZipFile(ZipFile zf,String fName,Class [] prototype) {
        Enumeration enu=zf.entries();
        while(enu.hasMoreElements()) {
            String fileName = ((ZipEntry)enu.nextElement()).getName();
            // The '/' before the file name means Test.class matches only inside a directory of the
            // archive, so an entry at the archive root is not found this way. It also keeps
            // FooTest.class from being taken for Test.class.
            if(fileName.endsWith("/"+fName)){
                // Strips the 6-character ".class" suffix and turns the path into a qualified name:
                // "SctControl/Test.class" gives "SctControl.Test".
                fileName = fileName.substring(0,fileName.length()-6);
                fileName = fileName.replace('/','.');
                Class cl =findClassInParent(fileName,prototype);                
                if(cl!=null) return cl;
            }
        }

        return null;
    }

    /**
     * Cache key: a lookup hits only for the same name and the same parameter types in the same
     * order.
     */
    class CacheData {
        CacheData(String name,Class [] prototype) {
            this.name=name;
            this.prototype = prototype;
        }

        public boolean equals(Object obj){
            CacheData cd = (CacheData) obj;
            if(cd == null) return false;
            boolean equal = name.equals(cd.name) && prototype.length == cd.prototype.length;
            if(!equal) return false;
            for(int i=0;i < prototype.length && equal == true;i++) equal &=prototype[i].equals(cd.prototype[i]); 
            return equal;
        }

        /**
         * Adding the element hashes ignores their order. This stays consistent with equals, since
         * equal keys still give equal sums.
         */
        public int hashCode() {
            int code = name.hashCode();
            for(int  i=0;i <prototype.length;i++) code +=prototype[i].hashCode();
            return code;
        }

        String name;
        Class [] prototype;
    }
    
    private HashMap cache = new HashMap();
    
    public static void main (String [] args){        
        find("Test");
        find("SctControl.Test");
        find("SctControl/Test");
        find("SctControl/Test.class");        
    }

    public static void find(String name) {
        System.out.println("\n\nSearching for:"+name+"\n");
        SearchClassLoader scl = SearchClassLoader.instance();
        // Each lookup asks for a public constructor taking an IStream and an ObjectManager.
        Class [] prototype = {IStream.class,ObjectManager.class};
        try {
            Class cl = scl.loadClass(name,prototype);
            System.out.println("Success!!! : "+cl.getName());
        }
        catch(ClassNotFoundException e) {
            System.out.println(e.getMessage());
        }
    }
}
