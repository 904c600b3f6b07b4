/*
 * Tests that a magnet link added through the download item becomes a listed, running torrent
 * transfer that waits for its metadata. The download item is reached by starting the app model
 * first through AppStartTest.started. The two static helpers build a single-file .torrent with its
 * info hash and a magnet URI for a hash, and other tests can call them.
 */
package com.ellaria.android.gui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilelor.swift.AppStartTest;
import com.prilelor.swift.R;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Download;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Magnet links added as the main screen and the add screen add them. */
@RunWith(RobolectricTestRunner.class)
public class TorrentTransferTest {

	/** A single-file .torrent for file in 16 KiB pieces: [0] the .torrent, [1] its info hash. */
	public static byte[][] torrentFor(File file) throws Exception {
		// The whole file is read into memory, so the file must fit in a byte array.
		byte[] data = Files.readAllBytes(file.toPath());
		ByteArrayOutputStream pieces = new ByteArrayOutputStream();
		// Each 16384-byte piece gets its own 20-byte SHA-1, and the last piece may be shorter. For
		// a 40000-byte file the pieces are 0-16383, 16384-32767 and 32768-39999, which gives 60
		// bytes of hashes.
		for (int i = 0; i < data.length; i += 16384) {
			// A new digest per piece avoids resetting a shared one between pieces.
			pieces.write(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + 16384))));
		}
		String name = file.getName();
		ByteArrayOutputStream info = new ByteArrayOutputStream();
		// The bencoded info dictionary lists its keys in sorted order (length, name, piece length,
		// pieces), as bencode requires. Strings carry a length prefix, so a 40000-byte "a.bin"
		// starts "d6:lengthi40000e4:name5:a.bin".
		info.write(("d6:lengthi" + data.length + "e4:name" + name.length() + ":" + name
				+ "12:piece lengthi16384e6:pieces" + pieces.size() + ":").getBytes("UTF-8"));
		// The raw piece hashes follow the "<count>:" prefix written just above and are not text.
		pieces.writeTo(info);
		info.write('e');
		ByteArrayOutputStream torrent = new ByteArrayOutputStream();
		// The outer dictionary holds only the info key.
		torrent.write("d4:info".getBytes("UTF-8"));
		info.writeTo(torrent);
		torrent.write('e');
		// The info hash is the SHA-1 of the info dictionary's exact bytes, so any change in how it
		// is written changes the hash.
		return new byte[][] {torrent.toByteArray(), MessageDigest.getInstance("SHA-1").digest(info.toByteArray())};
	}

	public static String magnet(byte[] infoHash, String name) {
		// BigInteger with signum 1 stays positive even when the first byte is 0x80 or more. %040x
		// pads with leading zeros, so a hash that begins with a zero byte still gives 40 hex
		// digits.
		return "magnet:?xt=urn:btih:" + String.format("%040x", new BigInteger(1, infoHash)) + "&dn=" + name;
	}

	static Item_Download started() throws InterruptedException {
		return (Item_Download) AppStartTest.started(new boolean[1]).getItem(IItem.ItemType.eItemDownload);
	}

	/** With no peer the transfer is listed, running, named by the link, waiting for its metadata. */
	@Test
	public void magnetLinkAddsATransferWaitingForItsMetadata() throws Exception {
		Item_Download item = started();
		// The hash comes from a phrase rather than from a torrent, so no metadata can arrive for
		// it.
		String magnet = magnet(MessageDigest.getInstance("SHA-1").digest("Quiet Harbour".getBytes("UTF-8")), "Quiet_Harbour");
		assertTrue(item.operate_doAdd(magnet, null, null, Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.info_download_added), ShadowToast.getTextOfLatestToast());

		// The transfer manager finds the transfer by the magnet string it was added with.
		TorrentTransfer transfer = (TorrentTransfer) TransferManager.getInstance().findTransfer(magnet);
		assertTrue(TransferManager.getInstance().getTransfers().contains(transfer));
		assertEquals("Quiet_Harbour", transfer.getName());
		assertTrue(transfer.isDownloading());
		assertEquals("Downloading metadata", transfer.getStatusText());
	}
}
