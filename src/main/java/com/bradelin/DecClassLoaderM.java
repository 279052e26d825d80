package com.bradelin;

import dalvik.system.BaseDexClassLoader;

import java.io.File;

/**
 * Adds nothing to BaseDexClassLoader; it exists so classes from dexPath are loaded by a loader of
 * this type, with lookup behavior inherited unchanged.
 */
public class DecClassLoaderM extends BaseDexClassLoader {

    /**
     * Constructs an instance.
     *
     * @param dexPath           the list of jar/apk files containing classes and
     *                          resources, delimited by {@code File.pathSeparator}
     * @param optimizedDirectory the directory passed on to {@link BaseDexClassLoader}
     * @param librarySearchPath the list of directories containing native
     *                          libraries, delimited by {@code File.pathSeparator}; may be
     *                          {@code null}
     * @param parent            the parent class loader
     */
    public DecClassLoaderM(String dexPath, File optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }
}
