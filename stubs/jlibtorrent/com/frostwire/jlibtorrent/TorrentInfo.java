// Stands in for jlibtorrent's TorrentInfo on Arm, where no native jlibtorrent is served: reads a
// .torrent file's name, files (single- or multi-file) and pieces with Entry's bencode decoder.
package com.frostwire.jlibtorrent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public final class TorrentInfo {

    private final String name;
    private final int pieceLength;
    private final int numPieces;
    private final FileStorage files = new FileStorage();

    /** A file that can't be read or isn't a torrent gives an UnknownError, as the native one does. */
    @SuppressWarnings("unchecked")
    public TorrentInfo(File torrent) {
        try {
            Map<String, Entry> info = Entry.bdecode(Files.readAllBytes(torrent.toPath())).dictionary().get("info").dictionary();
            name = info.get("name").string();
            pieceLength = ((Long) info.get("piece length").value).intValue();
            // A pieces length that is not a multiple of 20 is accepted and its remainder dropped;
            // libtorrent rejects such a torrent.
            numPieces = ((byte[]) info.get("pieces").value).length / 20;
            if (info.containsKey("files")) {
                for (Entry file : (List<Entry>) info.get("files").value) {
                    StringBuilder path = new StringBuilder(name);
                    for (Entry part : (List<Entry>) file.dictionary().get("path").value) {
                        path.append('/').append(part.string());
                    }
                    files.paths.add(path.toString());
                    files.sizes.add((Long) file.dictionary().get("length").value);
                }
            } else {
                files.paths.add(name);
                files.sizes.add((Long) info.get("length").value);
            }
        } catch (IOException | RuntimeException e) {
            throw new UnknownError(torrent + ": " + e);
        }
    }

    public FileStorage getFiles() {
        return files;
    }

    public int getNumFiles() {
        return files.paths.size();
    }

    public String getName() {
        return name;
    }

    public int getPieceLength() {
        return pieceLength;
    }

    /** One SHA-1 hash of 20 bytes per piece. */
    public int getNumPieces() {
        return numPieces;
    }
}
