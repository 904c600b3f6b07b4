package com.ellaria.android.gui.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.frostwire.jlibtorrent.Fingerprint;
import com.frostwire.jlibtorrent.Pair;
import com.frostwire.jlibtorrent.Session;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.prilelor.swift.model.item.Item_Download;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * x86 only (the pom's jlibtorrent-stub profile leaves it out): the Arm stand-in meets no peers.
 * A magnet link whose peer (x.pe) is a second session seeding on loopback comes down whole.
 */
@RunWith(RobolectricTestRunner.class)
public class TorrentSeedingTest {

	@Test
	public void magnetLinkSeededOnLoopbackCompletes() throws Exception {
		Item_Download item = TorrentTransferTest.started();
		File dir = Files.createTempDirectory("seed").toFile();
		byte[] body = new byte[300000];
		new Random(5).nextBytes(body);
		File song = new File(dir, "Seeded_Song.mp3");
		Files.write(song.toPath(), body);
		byte[][] torrent = TorrentTransferTest.torrentFor(song);
		File file = new File(dir, "Seeded_Song.torrent");
		Files.write(file.toPath(), torrent[0]);
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String host = InetAddress.getLoopbackAddress().getHostAddress();
		Session seeder = new Session(new Fingerprint(), new Pair<Integer, Integer>(port, port), host);
		seeder.addTorrent(new TorrentInfo(file), dir, null, null).resume();

		String magnet = TorrentTransferTest.magnet(torrent[1], song.getName()) + "&x.pe=" + host + ":" + port;
		assertTrue(item.operate_doAdd(magnet, null, null, Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0));
		Transfer transfer = TransferManager.getInstance().findTransfer(magnet);
		for (int i = 0; i < 120 && !transfer.isComplete(); i++) {
			Thread.sleep(250);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		assertTrue(transfer.getStatusText(), transfer.isCompleted());
		assertArrayEquals(body, Files.readAllBytes(transfer.getSavePath().toPath()));
	}
}
