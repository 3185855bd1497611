/*
 * Acts as a one-argument callback in one of two modes, chosen by the constructor. Mode 0 takes a
 * URL string and, when KotlinTextShortcuts.Z returns false for it, launches a GuideDownloadJob job with the database and offset
 * on the view model's app scope. Mode 1 takes a parser input and walks a list of (url, id, offset)
 * triples, downloading each source and passing the stream to XmltvGuideReader.a along with the shared URL set.
 * A failure in one source is caught and logged, so the remaining sources still load.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.zip.GZIPInputStream;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class GuideLoader implements OneArgumentFunction {
    /**
     * In mode 0 this holds the PageDatabase, and in mode 1 the HashSet of URLs; sourceState
     * likewise holds either the view model or the source list.
     */
    public final Object seenUrls;
    public final Object sourceState;
    public final long timeoutOffset;
    public final byte mode;

    public GuideLoader(MainViewModel viewModel, PageDatabase database, long timeoutOffset) {
        this.mode = 0;
        this.sourceState = viewModel;
        this.seenUrls = database;
        this.timeoutOffset = timeoutOffset;
    }

    public GuideLoader(ArrayList sources, CoroutineScope targetScope, XmltvGuideReader reader, HashSet urls, long timeoutOffset) {
        this.mode = 1;
        this.sourceState = sources;
        this.seenUrls = urls;
        this.timeoutOffset = timeoutOffset;
    }

    @Override
    public final Object a(Object arg) {
        switch (this.mode) {
            case 0: {
                MainViewModel viewModel = (MainViewModel) this.sourceState;
                PageDatabase database = (PageDatabase) this.seenUrls;
                String url = (String) arg;
                // getClass throws on a null argument before the argument reaches KotlinTextShortcuts.Z.
                url.getClass();
                boolean valid = !KotlinTextShortcuts.Z(url);
                if (valid) {
                    GuideDownloadJob coroutine = new GuideDownloadJob(database, this.timeoutOffset, url, null, (byte) 0);
                    ag1.b0(viewModel.app.scope, null, coroutine, 3);
                }
                return Unit.INSTANCE;
            }

            default: {
                ArrayList entries = (ArrayList) this.sourceState;
                HashSet urls = (HashSet) this.seenUrls;
                long offset = this.timeoutOffset;
                GuideProgrammeReceiver parserInput = (GuideProgrammeReceiver) arg;

                int i = 0;
                int size = entries.size();
                while (i < size) {
                    Object entry = entries.get(i);
                    i++;
                    SerializableTriple triple = (SerializableTriple) entry;
                    String url = (String) triple.first;
                    String xmlId = (String) triple.second;
                    long channelOffset = ((Number) triple.third).longValue();

                    Object wrapped;
                    try {
                        // A zero offset uses the input as it is; any other offset wraps the input
                        // in TimeShiftedProgrammeReceiver with that offset.
                        GuideProgrammeReceiver scopedParser = channelOffset == 0
                            ? parserInput
                            : new TimeShiftedProgrammeReceiver(parserInput, channelOffset, (byte) 0);

                        InputStream raw = dq0.f(url, 0, 60000, xmlId, 2);
                        try {
                            InputStream stream = new BufferedInputStream(raw, 65536);
                            // mark(2) lets the two header bytes be peeked and then rewound, so the
                            // next reader always starts from the stream's first byte.
                            stream.mark(2);

                            int first = stream.read();
                            // 31 and 139 are the gzip magic bytes. If the first byte differs, the
                            // second read is skipped; an empty stream returns -1 and is treated as
                            // plain data.
                            boolean isGzip = first == 31 && stream.read() == 139;

                            stream.reset();
                            InputStream decompressed = isGzip ? new GZIPInputStream(stream, 65536) : stream;

                            // For example, an offset of 3600000 and a channel offset of 600000
                            // give 3000000.
                            long duration = offset - channelOffset;
                            XmltvGuideReader.a(decompressed, urls, duration, scopedParser);
                        } catch (Throwable err) {
                            // raw is handed to CursorUtils.j with the error before rethrowing. The
                            // outer catch then turns the error into a ResultFailure result instead of ending
                            // the loop.
                            CursorUtils.closeFinally(raw, err);
                            throw err;
                        }
                        raw.close();
                        wrapped = Unit.INSTANCE;
                    } catch (Throwable err) {
                        wrapped = new ResultFailure(err);
                    }

                    Throwable failure = BoxedResult.a(wrapped);
                    if (failure != null) {
                        Log.w("PrismGuide", "Guide failed: " + failure.getMessage());
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
