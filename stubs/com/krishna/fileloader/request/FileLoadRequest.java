// Stand-in for FileLoader (com.krishna.fileloader, not served): the load a report is about.
package com.krishna.fileloader.request;

public class FileLoadRequest {
}
