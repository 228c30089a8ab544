/*
 * Response parser whose result is a File: the constructor stores the folder and file name in the
 * base-class fields read by getFolder and getFileName, parse hands the raw bytes to parseFile, and
 * the callbacks do nothing.
 */
package com.ixvirio.app.net.http.base.parser;

import com.ixvirio.app.net.http.base.HttpError;
import com.ixvirio.app.net.http.base.request.HttpRequest;

import java.io.File;

public class FileParser extends ResponseParser <File> {
    public FileParser(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public File parse(byte[] datas) {
        return parseFile (datas);
    }

    @Override
    public void onSuccess(HttpRequest request, File result) {
    }

    public void onSuccess(File result) {
    }

    public void onFailure(HttpError error) {
    }

    /**
     * Returns null for any input, so parse also yields null unless a subclass overrides this
     * method.
     */
    public File parseFile(byte[] datas) {
        return null;
    }
}
