// Stand-in for Google datatransport runtime (Uploader).
package upload;

public class Uploader {
    public app.storage.MetadataStore store;
}
