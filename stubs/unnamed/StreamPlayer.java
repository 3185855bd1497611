/*
 * Stands in for the media player library's player. The decoders and the audio and video output
 * are a device and are not rebuilt: this player reads the stream at a URL through the extractor
 * replacements, keeps each track's format and sample times, and reports to its listeners on the
 * main looper what a device would: buffering, the tracks (a video track's frame rate worked out
 * from its sample times), ready, a position that moves on with the clock from the start position
 * up to the stream's duration (its last sample time and one sample's length), the end, and errors
 * (an HTTP status of 400 or more, a failed connection, a container no extractor reads). It plays
 * once two seconds of the stream are read, so a stream with no end plays too; the length is known
 * when the stream has been read to its end. While it plays it follows the audio output's
 * capabilities (a CapabilitiesWatcher on the context of the view it draws into), as a device
 * player does to choose how its audio goes out; audioCapabilities() gives them.
 * O is the video format and f() the position in milliseconds.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StreamPlayer implements ListenerHost, MediaOutput, MediaEngine {
    public static final long TIME_UNSET = -9223372036854775807L;
    // How much of a stream is read before it plays.
    private static final long BUFFER_US = 2_000_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final List<TrackTimes> tracks = new ArrayList<>();
    public Format O;
    public SurfaceView surface;
    public int state = 1;
    private long startPositionMs;
    // The clock when the position began to move, or -1 while it stands.
    private long startedAtMs = -1;
    private long durationMs = TIME_UNSET;
    // Counts the loads, so that what an earlier load posts late is dropped.
    private volatile int generation;
    private CapabilitiesWatcher audioWatcher;
    private Capabilities audioCapabilities = Capabilities.DEFAULT;
    // The stream played last, which a seek plays again from its new position.
    private String url;

    // The library checks here that it is called on the application thread; calls are taken from any.
    public void K() {
    }

    public long f() {
        return currentPosition();
    }

    public synchronized long currentPosition() {
        if (startedAtMs < 0) {
            return startPositionMs;
        }
        long moved = startPositionMs + SystemClock.elapsedRealtime() - startedAtMs;
        return durationMs == TIME_UNSET ? moved : Math.min(moved, durationMs);
    }

    public synchronized long duration() {
        return durationMs;
    }

    public void setSurfaceView(SurfaceView surface) {
        this.surface = surface;
    }

    /** What the audio output can play, as last read; the default while nothing is watched. */
    public synchronized Capabilities audioCapabilities() {
        return audioCapabilities;
    }

    private synchronized void onAudioCapabilitiesChanged(Capabilities capabilities) {
        audioCapabilities = capabilities;
    }

    // Starts following the audio output once the player has a view, and so a context.
    private void watchAudioOutput() {
        if (audioWatcher == null && surface != null) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build();
            audioWatcher = new CapabilitiesWatcher(surface.getContext(), this::onAudioCapabilitiesChanged, new PlaybackAttributes(attributes), null);
        }
        if (audioWatcher != null) {
            onAudioCapabilitiesChanged(audioWatcher.register());
        }
    }

    @Override
    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    /** Loads the stream at url and plays it from positionMs. */
    public void play(String url, long positionMs) {
        int load;
        synchronized (this) {
            this.url = url;
            load = ++generation;
            startPositionMs = positionMs;
            startedAtMs = -1;
            durationMs = TIME_UNSET;
            O = null;
            tracks.clear();
        }
        watchAudioOutput();
        post(load, () -> setState(2));
        Thread loader = new Thread(() -> load(url, load), "Player:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    /** One stream is played at a time, so it is always at index 0. */
    @Override
    public int currentIndex() {
        return 0;
    }

    /** Plays the current stream again from positionMs (its start for TIME_UNSET). */
    @Override
    public void seekTo(int index, long positionMs) {
        String current;
        synchronized (this) {
            current = url;
        }
        if (current != null) {
            play(current, positionMs == TIME_UNSET ? 0L : positionMs);
        }
    }

    /** A stream is loaded as it is played, so there is nothing more to prepare. */
    @Override
    public void prepare() {
    }

    /** The flags (1: play when ready) are how this player always plays. */
    @Override
    public void setFlag(int flag, boolean value) {
    }

    /** Stops at the current position. */
    public void stop() {
        synchronized (this) {
            startPositionMs = currentPosition();
            startedAtMs = -1;
            generation++;
        }
        if (audioWatcher != null) {
            audioWatcher.unregister();
        }
        setState(1);
    }

    private void load(String url, int load) {
        try {
            URLConnection connection = new URL(url).openConnection();
            if (connection instanceof HttpURLConnection) {
                int status = ((HttpURLConnection) connection).getResponseCode();
                if (status >= 400) {
                    fail(load, new PlaybackException("Response code: " + status, 2004));
                    return;
                }
            }
            try (InputStream stream = connection.getInputStream()) {
                DefaultMediaInput input = new DefaultMediaInput(stream, 0, connection.getContentLengthLong());
                ContainerExtractor extractor = pick(input);
                if (extractor == null) {
                    fail(load, new PlaybackException("None of the available extractors could read the stream.", 3003));
                    return;
                }
                extractor.init(this);
                SeekPosition seekPosition = new SeekPosition();
                int result;
                boolean buffered = false;
                while (load == generation && (result = extractor.read(input, seekPosition)) != -1) {
                    if (result == 1 && !input.skipFully((int) (seekPosition.position - input.getPosition()), true)) {
                        break;
                    }
                    // A stream with no end, as a live channel's, plays once enough of it is read.
                    if (!buffered && bufferedUs() >= BUFFER_US) {
                        buffered = true;
                        report(load, false);
                    }
                }
            }
        } catch (IOException e) {
            fail(load, new PlaybackException(String.valueOf(e.getMessage()), 2001));
            return;
        }
        if (load == generation) {
            loadingFinished();
        }
    }

    private static ContainerExtractor pick(DefaultMediaInput input) throws IOException {
        ContainerExtractor[] extractors = {new AdtsExtractor(0), new EmbeddedImageExtractor(ParserFactories.DEFAULT, 0)};
        for (ContainerExtractor extractor : extractors) {
            boolean found;
            try {
                found = extractor.sniff(input);
            } catch (IOException e) {
                found = false;
            }
            input.resetPeekPosition();
            if (found) {
                return extractor;
            }
        }
        return null;
    }

    /** The stream has been read to its end: reports its tracks and length, and plays it if not yet. */
    public void loadingFinished() {
        report(generation, true);
    }

    private synchronized long bufferedUs() {
        long lastUs = 0;
        for (TrackTimes track : tracks) {
            lastUs = Math.max(lastUs, track.lastUs);
        }
        return lastUs;
    }

    // Reports the tracks as read so far and starts the position moving; once the stream has ended,
    // its length too, with the end when the position reaches it.
    private void report(int load, boolean ended) {
        long endUs = 0;
        List<Format> formats = new ArrayList<>();
        Format video = null;
        synchronized (this) {
            for (TrackTimes track : tracks) {
                if (track.format == null) {
                    continue;
                }
                long sampleUs = track.count > 1 ? (track.lastUs - track.firstUs) / (track.count - 1) : 0;
                endUs = Math.max(endUs, track.count > 0 ? track.lastUs + sampleUs : 0);
                Format format = track.format;
                if (track.type == 2) {
                    video = format = withFrameRate(format, sampleUs > 0 ? 1_000_000f / ((track.lastUs - track.firstUs) / (float) (track.count - 1)) : format.B);
                }
                formats.add(format);
            }
        }
        long streamMs = endUs / 1000;
        Format videoFormat = video;
        post(load, () -> {
            synchronized (this) {
                O = videoFormat;
                if (ended) {
                    durationMs = streamMs;
                }
            }
            Tracks tracksEvent = new Tracks(formats);
            for (PlayerListener listener : listeners) {
                listener.applyDisplayMode(tracksEvent);
            }
            if (state != 3) {
                synchronized (this) {
                    startPositionMs = ended ? Math.min(startPositionMs, streamMs) : startPositionMs;
                    startedAtMs = SystemClock.elapsedRealtime();
                }
                setState(3);
            }
            if (ended) {
                post(load, () -> setState(4), streamMs - currentPosition());
            }
        });
    }

    private static Format withFrameRate(Format format, float frameRate) {
        FormatBuilder builder = new FormatBuilder();
        builder.id = format.id;
        builder.containerMimeType = format.containerMimeType;
        builder.mimeType = format.p;
        builder.codecs = format.codecs;
        builder.language = format.language;
        builder.frameRate = frameRate;
        return builder.build();
    }

    private void fail(int load, PlaybackException error) {
        post(load, () -> {
            setState(1);
            for (PlayerListener listener : listeners) {
                listener.onMediaItemChanged(error);
            }
        });
    }

    private void setState(int newState) {
        if (newState == 4) {
            synchronized (this) {
                startPositionMs = currentPosition();
                startedAtMs = -1;
            }
        }
        state = newState;
        for (PlayerListener listener : listeners) {
            listener.onPlaybackStateChanged(newState);
        }
    }

    private void post(int load, Runnable event) {
        post(load, event, 0);
    }

    private void post(int load, Runnable event, long delayMs) {
        handler.postDelayed(() -> {
            if (load == generation) {
                event.run();
            }
        }, Math.max(0, delayMs));
    }

    @Override
    public synchronized TrackSink track(int id, int type) {
        TrackTimes track = new TrackTimes(type);
        tracks.add(track);
        return track;
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void seekMap(SeekMap seekMap) {
    }

    /** One track's format and the times of its samples; the sample bytes go to the decoder, a device. */
    private static final class TrackTimes implements TrackSink {
        final int type;
        Format format;
        int count;
        long firstUs;
        long lastUs;
        private final byte[] scrap = new byte[4096];

        TrackTimes(int type) {
            this.type = type;
        }

        @Override
        public void format(Format format) {
            this.format = format;
        }

        @Override
        public int sampleData(MediaInput input, int length, boolean allowEndOfInput) throws IOException {
            return input.read(scrap, 0, Math.min(length, scrap.length));
        }

        @Override
        public void sampleData(ParseableBytes data, int length) {
            data.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, Object encryptionData) {
            if (count == 0) {
                firstUs = timeUs;
            }
            lastUs = Math.max(lastUs, timeUs);
            count++;
        }
    }
}
