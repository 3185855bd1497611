/*
 * Estimates a repeating period in interleaved multi-channel float frames and builds resampled
 * output from it. Floats are read into values at row params.valueIndex. Candidate periods are
 * scored by an average-difference search, either directly on values or on block means. Rows are
 * then crossfaded or interpolated into output, which writeOutput copies into a byte buffer. Scores
 * from the latest search, with the committed lastScore, decide isReliable, and flush clears all
 * three.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class PitchTracker implements PitchSink {
   /**
    * One mean per block of period rows, filled by computeAverages; its length is params.size,
    * which caps the number of blocks.
    */
   public final float[] averages;
   /**
    * history, output and values each hold params.channels floats per row, row-major. The ensure
    * methods can replace them with larger copies, so references held from earlier calls can go
    * stale.
    */
   public float[] history;
   public final PitchConfig params;
   public float[] output;
   public float[] values;
   /**
    * Mean difference per float at the best period of the last search; lower means a closer repeat.
    */
   public double bestScore;
   /**
    * Largest mean difference per float found in the same search.
    */
   public double altScore;
   /**
    * bestScore as saved by commitScores, compared against the next search in isReliable.
    */
   public double lastScore;

   public PitchTracker(PitchConfig params) {
      this.params = params;
      this.averages = new float[params.size];
      // Every buffer starts with room for params.size rows.
      int length = params.size * params.channels;
      this.values = new float[length];
      this.output = new float[length];
      this.history = new float[length];
   }

   // Grows the array by half when index + count rows no longer fit.
   public final float[] growArray(float[] array, int index, int count) {
      // Example: channels 2 and length 20 give 10 rows; index 8 with count 3 needs 11, so the copy
      // gets (15 + 3) * 2 = 36 floats.
      int rows = array.length / this.params.channels;
      return index + count <= rows ? array : Arrays.copyOf(array, (rows * 3 / 2 + count) * this.params.channels);
   }

   // Finds the period with the smallest average difference; also records the largest one.
   public final int searchPeriod(float[] samples, int start, int minPeriod, int maxPeriod) {
      int offset = this.params.channels * start;
      double minDiff = 1.0D;
      double maxDiff = 0.0D;
      // These start values make the first candidate always win the minimum, since 0 * diff <
      // period * 1.0 for any positive period. The first candidate with a positive diff always wins
      // the maximum, since 255 * diff > period * 0.
      int bestPeriod = 0;
      int worstPeriod = 255;

      for(int period = minPeriod; period <= maxPeriod; ++period) {
         double diff = 0.0D;

         // Compares period consecutive floats with the floats period further on, so samples must
         // hold offset + 2 * period floats.
         for(int i = 0; i < period; ++i) {
            diff += (double)Math.abs(samples[offset + i] - samples[offset + period + i]);
         }

         // Compares diff / period with minDiff / bestPeriod by cross-multiplying. For example, 6
         // over 3 beats 10 over 4 because 4 * 6 = 24 < 3 * 10 = 30. Ties keep the shorter period.
         if ((double)bestPeriod * diff < (double)period * minDiff) {
            bestPeriod = period;
            minDiff = diff;
         }

         if ((double)worstPeriod * diff > (double)period * maxDiff) {
            worstPeriod = period;
            maxDiff = diff;
         }
      }

      // If minPeriod exceeds maxPeriod no candidate runs, bestPeriod stays 0 and this division
      // yields infinity.
      this.bestScore = minDiff / (double)bestPeriod;
      this.altScore = maxDiff / (double)worstPeriod;
      return bestPeriod;
   }

   @Override
   public void blendRows(int count, int channels, int outRow, int fromRow, int toRow) {
      float[] out = this.output;
      float[] source = this.values;

      for(int channel = 0; channel < channels; ++channel) {
         int outIndex = outRow * channels + channel;
         int toIndex = toRow * channels + channel;
         int fromIndex = fromRow * channels + channel;

         for(int step = 0; step < count; ++step) {
            float weighted = source[fromIndex] * (float)(count - step);
            out[outIndex] = (weighted + source[toIndex] * (float)step) / (float)count;
            outIndex += channels;
            fromIndex += channels;
            toIndex += channels;
         }
      }

   }

   @Override
   public void clearValues(int start, int rows) {
      int i = 0;

      // start is a flat float index here, not a row, so it is not multiplied by channels.
      for(int total = rows * this.params.channels; i < total; ++i) {
         this.values[start + i] = 0.0F;
      }

   }

   @Override
   public void commitScores() {
      this.lastScore = this.bestScore;
   }

   @Override
   public void computeAverages(int start, int period) {
      // Integer division drops a partial block; size 100 with period 30 gives 3 blocks.
      int count = this.params.size / period;
      int channels = this.params.channels;
      int block = period * channels;
      int offset = start * channels;

      for(int i = 0; i < count; ++i) {
         double sum = 0.0D;

         for(int j = 0; j < block; ++j) {
            // Block i covers rows start + i * period through start + (i + 1) * period - 1.
            sum += (double)this.values[i * block + offset + j];
         }

         this.averages[i] = (float)(sum / (double)block);
      }

   }

   @Override
   public int estimateAveragePeriod(int minPeriod, int maxPeriod) {
      // Searches the block means from index 0, so the period found is counted in blocks, not rows.
      return this.searchPeriod(this.averages, 0, minPeriod, maxPeriod);
   }

   @Override
   public int estimatePeriod(int start, int minPeriod, int maxPeriod) {
      return this.searchPeriod(this.values, start, minPeriod, maxPeriod);
   }

   @Override
   public void ensureHistoryCapacity(int count) {
      // Each ensure method makes count more rows fit after the matching params index and stores
      // the possibly new array.
      this.history = growArray(this.history, this.params.historyIndex, count);
   }

   @Override
   public void ensureOutputCapacity(int count) {
      this.output = growArray(this.output, this.params.outputIndex, count);
   }

   @Override
   public void ensureValuesCapacity(int count) {
      this.values = growArray(this.values, this.params.valueIndex, count);
   }

   @Override
   public void flush() {
      this.lastScore = 0.0D;
      this.bestScore = 0.0D;
      this.altScore = 0.0D;
   }

   @Override
   public int getChannelCount() {
      return 4;
   }

   @Override
   public Object getHistory() {
      return this.history;
   }

   @Override
   public Object getOutput() {
      return this.output;
   }

   @Override
   public Object getValues() {
      return this.values;
   }

   @Override
   public boolean isReliable() {
      boolean reliable;
      // Reliable only with a nonzero bestScore, a nonzero minValid, altScore at most three times
      // bestScore, and 2 * bestScore above 3 * lastScore. For example, lastScore 1 and bestScore 2
      // pass because 4 > 3.
      if (this.bestScore != (double)0.0F && this.params.minValid != 0 && !(this.altScore > this.bestScore * (double)3.0F) && !(this.bestScore * (double)2.0F <= this.lastScore * (double)3.0F)) {
         reliable = true;
      } else {
         reliable = false;
      }

      return reliable;
   }

   @Override
   public void readValues(int byteCount, ByteBuffer buffer) {
      // The float view keeps its own position, so reading through it leaves the byte buffer's
      // position unchanged; the next line advances it. A byteCount not divisible by 4 drops the
      // leftover bytes, yet all byteCount bytes are skipped.
      buffer.asFloatBuffer().get(this.values, this.params.valueIndex * this.params.channels, byteCount / 4);
      ((Buffer) buffer).position(buffer.position() + byteCount);
   }

   @Override
   public void writeOutput(int frames, ByteBuffer buffer) {
      // Always copies from row 0 of output, then advances the position by 4 bytes per float
      // written.
      buffer.asFloatBuffer().put(this.output, 0, this.params.channels * frames);
      ((Buffer) buffer).position((frames << 2) * this.params.channels + buffer.position());
   }

   // Linearly interpolates one frame of history into the output row.
   @Override
   public void interpolate(int row, long start, long size) {
      for(int channel = 0; channel < params.channels; ++channel) {
         float[] out = output;
         int outIndex = params.outputIndex * params.channels + channel;
         float current = history[row * params.channels + channel];
         float next = history[row * params.channels + channel + params.channels];
         long scaledStart = params.stride * start;
         int maxPeriod = params.maxPeriod;
         // span works out to size, so current gets weight left / size and next gets the rest. With
         // maxPeriod 3, size 10 and stride * start 35, end is 40 and left is 5, giving an even
         // average. history must hold the row after row.
         long end = (maxPeriod + 1) * size;
         long left = end - scaledStart;
         long span = end - maxPeriod * size;
         out[outIndex] = ((span - left) * next + left * current) / span;
      }
   }
}
