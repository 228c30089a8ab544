/*
 * Plain holder pairing a key and a file name with a File; toString prints all three fields, and an
 * unset file prints as null.
 */
package com.ixvirio.app.net.http.base.request;

import java.io.File;

public class FileInput {
    public String key;
    public String filename;
    public File file;

    @Override
    public String toString () {
        return "FileInput{" +
                "key='" + key + '\'' +
                ", filename='" + filename + '\'' +
                ", file=" + file +
                '}';
    }
}
