package unnamed;

import java.io.IOException;

public final class FixedHeaderExtractor implements ai0
{
    public final String mimeType;
    public ci0 output;
    public d23 trackOutput;
    public int bytesRead;
    public byte state;
    public final int headerValue;
    public final int headerLength;

    public FixedHeaderExtractor(final int headerValue, final int headerLength, final String mimeType) {
        this.headerValue = headerValue;
        this.headerLength = headerLength;
        this.mimeType = mimeType;
    }

    @Override
    public final void a() {
    }

    @Override
    public final boolean b(final bi0 bi0) throws IOException {
        final int headerLength = this.headerLength;
        final int headerValue = this.headerValue;
        t51.s(headerValue != -1 && headerLength != -1);
        final nw1 buffer = new nw1(headerLength);
        final byte[] data = buffer.a;
        ((t40)bi0).i(data, 0, headerLength, false);
        return buffer.G() == headerValue;
    }

    @Override
    public final int c(final bi0 bi0, final d9 d9) throws IOException {
        final byte state = this.state;
        int n = -1;
        if (state != 1) {
            if (state == 2) {
                n = -1;
            }
            else {
                mq2.b();
                n = 0;
            }
            return n;
        }
        this.trackOutput.getClass();
        final int g = this.trackOutput.g(bi0, 1024, true);
        if (g == -1) {
            this.state = 2;
            this.trackOutput.a(0L, 1, this.bytesRead, 0, null);
            this.bytesRead = 0;
            return 0;
        }
        this.bytesRead += g;
        return 0;
    }

    @Override
    public final void d(final long n, final long n2) {
        if (n != 0L && this.state != 1) {
            return;
        }
        this.state = 1;
        this.bytesRead = 0;
    }

    @Override
    public final void f(final ci0 output) {
        this.output = output;
        final d23 trackOutput = output.n(1024, 4);
        this.trackOutput = trackOutput;
        final ym0 builder = new ym0();
        final String mimeType = this.mimeType;
        builder.n = xj1.n(mimeType);
        builder.o = xj1.n(mimeType);
        uv2.i(builder, trackOutput);
        this.output.b();
        this.output.s(new pl2());
        this.state = 1;
    }
}
