// Stand-in for OpenFeint scores (com.openfeint.api.resource.Score): the player is never signed in
// to OpenFeint, so no score blob is ever downloaded and the delegate is never called.
package com.openfeint.api.resource;

public class Score {

    public interface BlobDownloadedDelegate {
        void blobDownloadedForScore(Score score);
    }

    public byte[] blob;

    public static void setBlobDownloadedDelegate(BlobDownloadedDelegate delegate) {
    }
}
