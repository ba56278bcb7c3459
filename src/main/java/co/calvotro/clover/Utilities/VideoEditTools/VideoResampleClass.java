/*
 * Re-encodes a media file at a given width and height into an MPEG-4 file. A video task and an
 * audio task run in parallel on a two-thread pool and write through one shared muxer. The video
 * task decodes the source video track onto an output surface and redraws each frame onto a
 * surface-input encoder with a rebuilt timestamp. The audio task decodes the source audio track
 * and copies each decoded buffer into an audio encoder. When each task ends, it clears its running
 * flag and releases its encoder on the main thread; the task that finishes second releases the
 * muxer and reports the output path. Format keys, MIME types and messages are produced at run time
 * by the static decode helpers, which use tables set up in the static initializer.
 */
package co.calvotro.clover.Utilities.VideoEditTools;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.AsyncTask;

import co.calvotro.clover.Interfaces.ApiCallBack;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BlockCipherState;
import unnamed.CharCipherState;
import unnamed.ReflectionHelper;

public class VideoResampleClass
{
    private final String mDecodedString;

    // 视频
    private VideoInputSurfaceClass mInputSurface;
    /**
     * Created in decodeVideo as the decoder's render target and used by pumpVideo to wait for and
     * draw each frame; decodeVideo's finally block releases it.
     */
    private VideoOutputSurfaceClass mOutputSurface;

    // 编码器
    private MediaEncoder mVideoEncoder;
    /**
     * Set by setupAudioEncoder on the audio task's thread and used by pumpAudioCodec, which feeds
     * it decoded PCM and drains it; finishAudio releases it on the main thread after the task
     * ends.
     */
    private MediaEncoder mAudioEncoder;

    /**
     * Shared by both encoders; finishMuxer sets it to null after releasing it, so the release runs
     * at most once.
     */
    private MuxerWrapper mMuxer;

    // 音频
    private final int mSampleRate = 44100;
    private final int mBufferSize = 1024;
    private final int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    private final int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Set true in startEncoding before either task starts and cleared in finishAudio; finishMuxer
     * does nothing until this flag and mVideoRunning are both false.
     */
    private boolean mAudioRunning = false;// 音频编码进行中标识

    // 视频
    private boolean mVideoRunning = false;// 视频编码进行中标识

    // 输出文件
    private Uri                outputFile;

    // 完成回调
    private ApiCallBack callback;

    // 输出视频宽高
    private int mWidth          = 480;
    /**
     * The defaults here are always overwritten by the constructors; the two values size both the
     * encoder format and the decoder's output surface.
     */
    private int mHeight         = 360;

    /**
     * 输出视频每秒的帧数
     */
    private int mFrameRate          = 15;

    /**
     * 关键帧的间隔
     */
    private int iFrameInterval      = 1;

    /**
     * Timestamp of the previous frame as computed in pumpVideo; decodeVideo resets it to 0 so the
     * first frame's delta is measured from zero.
     */
    private long lastTimeUs = 0L;

    /**
     * Running presentation time given to the encoder's input surface; pumpVideo adds each frame's
     * delta to it, and decodeVideo does not reset it.
     */
    private long totalTimeUs = 0L;

    private Object lock = new Object();

    private int pendingCount = 0;

    /**
     * Delegates with a null callback, so finishMuxer reports nothing when encoding ends.
     */
    public VideoResampleClass(Uri inputFile, Uri outputFile, int width, int height) {
        this(inputFile, outputFile, width, height, null);
    }

    public VideoResampleClass(Uri inputFile, Uri outputFile, int width, int height, ApiCallBack callback) {
        Object[] decoded = new Object[1];
        decodeString(new int[]{}, 15, decoded);
        mDecodedString = ((String) decoded[0]).intern();
        // Must be set before startEncoding, because createMuxer opens the muxer at this path.
        this.outputFile = outputFile;
        mWidth = width;
        mHeight = height;
        // Construction starts the work: the muxer is created and both tasks are launched before
        // this constructor returns.
        startEncoding(inputFile);
        // 赋值，当调用的类中需要使用时
        this.callback = callback;
    }

    /**
     * 创建混合器，并分别启动视频与音频的编码线程
     * @param inputFile 输入的文件，即CLIP
     */
    private void startEncoding(Uri inputFile) {
        // 创建混合器
        createMuxer();
        // 将音视频开关打开
        mAudioRunning = true;
        // Both flags are raised before either task is launched, so the task that ends first always
        // finds the other still marked running in finishMuxer.
        mVideoRunning = true;
        // 创建两个线程，在创建的时候，将对应的属性信息放入方法内
        EncodingAsync encodingAsync = new EncodingAsync(
                new ClipObject(inputFile));
        // Each task gets its own ClipObject built from the same input Uri.
        EncodingAudioAsync encodingAudioAsync = new EncodingAudioAsync(
                new ClipObject(inputFile));
        //启动线程，并将对应的方法执行
        final ExecutorService pool;
        // Two threads let the video and audio tasks run at the same time; on AsyncTask's default
        // serial executor they would run one after the other.
        pool = Executors.newFixedThreadPool(2);
        // executeOnExecutor runs doInBackground on the pool and later runs onPostExecute on the
        // main thread, where stopVideo and finishAudio are called.
        encodingAsync.executeOnExecutor(pool, (Object[])null);
        encodingAudioAsync.executeOnExecutor(pool, (Object[])null);
    }

    // ------------初始化混合器----------
    private void createMuxer() {
        try {
            // Opens an MPEG-4 muxer at the output file's path.
            mMuxer = new MuxerWrapper(new MediaMuxer(outputFile.getPath(),
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4), 2);

        } catch (IOException e) {
            Object[] message = new Object[1];
            decodeString(new int[]{}, 26, message);
            // An IOException from opening the muxer aborts construction as a RuntimeException
            // whose message comes from decodeString.
            throw new RuntimeException(((String) message[0]).intern(), e);
        }

    }

    // -----------压缩视频-----------
    private void setupVideoEncoder() {
        Object[] decoded = new Object[1];
        MediaFormat videoFormat;
        decodeString(new int[]{}, 9, decoded);
        // The video format is built at mWidth by mHeight; its MIME type and every key set below
        // are decoded at run time, and the encoder is later built with a MIME type decoded from
        // the same arguments.
        videoFormat = MediaFormat.createVideoFormat(((String) decoded[0]).intern(), mWidth, mHeight);
        decodeString(new int[]{}, 12, decoded);
        // The value COLOR_FormatSurface matches the input surface created below, which is how
        // frames reach this encoder.
        videoFormat.setInteger(((String) decoded[0]).intern(),
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        decodeChars(new char[]{}, 1, decoded);
        videoFormat.setInteger(((String) decoded[0]).intern(), 192000);
        decodeChars(new char[]{}, 1, decoded);
        videoFormat.setInteger(((String) decoded[0]).intern(), mFrameRate);
        decodeString(new int[]{}, 16, decoded);
        videoFormat.setInteger(((String) decoded[0]).intern(), iFrameInterval);
        decodeString(new int[]{}, 9, decoded);
        mVideoEncoder = new MediaEncoder(((String) decoded[0]).intern(), videoFormat, mMuxer);
        // MediaCodec allows createInputSurface only after configure and before start, which is why
        // start is the last step here.
        mInputSurface = new VideoInputSurfaceClass(
                mVideoEncoder.getCodec().createInputSurface());
        // The surface is made current on the video task's thread; decodeVideo runs later on that
        // same thread, so pumpVideo draws into this surface.
        mInputSurface.makeCurrent();
        mVideoEncoder.getCodec().start();
    }

    // ---------------压缩 音频---------
    private void setupAudioEncoder(ClipObject clip) {
        // 音频：
        int minBufferSize = AudioRecord.getMinBufferSize(mSampleRate,
                mChannelConfig,
                mAudioFormat);
        if (minBufferSize > 10240) {
            int numberBufferSize = minBufferSize / mBufferSize;
        }
        try {
            Object[] decoded = new Object[1];
            // 获得音频轨道的媒体格式
            MediaExtractor extractor = createExtractor(clip);
            decodeString(new int[]{}, 15, decoded);
            // The encoder format is copied from the source audio track that findTrack picks, and
            // then one integer entry is overwritten, so the other entries follow the source track.
            MediaFormat audioFormat = extractor
                    .getTrackFormat(findTrack(extractor, ((String) decoded[0]).intern()));

            // 设置音频格式
            decodeChars(new char[]{}, 1, decoded);
            audioFormat.setInteger(((String) decoded[0]).intern(), 64000);

            // 初始化音频编码器
            decodeString(new int[]{}, 15, decoded);
            // The decoded MIME type comes from the same arguments that were used to find the
            // track, so the audio is re-encoded with the source track's type.
            mAudioEncoder = new MediaEncoder(((String) decoded[0]).intern(), audioFormat,
                    mMuxer);
            mAudioEncoder.getCodec().start();

        } catch (RuntimeException e) {
            throw e;
        }
    }

    /**
     * 处理音频资讯
     * @param audioEx 音频媒体信息读取
     * @param audioDe 解码器
     * @param clip 输入片段
     */
    private void pumpAudioCodec(MediaExtractor audioEx, MediaCodec audioDe, ClipObject clip) {
        // 媒体信息
        MediaCodec.BufferInfo bufferInfo;

        boolean sawInputEOS= false;
        boolean sawOutputEOS= false;
        // The loop ends in steps: input EOS stops feeding the decoder, output EOS marks the last
        // decoded buffer, the next pass sets outputDone and dequeues once more, and the pass after
        // that drains and returns.
        boolean outputDone = false;

        // 输入slice 输出Buffer
        ByteBuffer[] audioInputBuffers = null;
        ByteBuffer[] audioOutputBuffers = null;
        // 数据缓冲区
        ByteBuffer buffer;

        // These are the array-form buffers, so an index from dequeueInputBuffer indexes straight
        // into this array.
        audioInputBuffers = audioDe.getInputBuffers();

        // 渲染出 buffer information
        bufferInfo = new MediaCodec.BufferInfo();
        // 超时，微秒为单位；片段结束时间为毫秒
        long timeoutUs = 10000L;
        // The clip end in ms is the end position, or the full duration when the end position is
        // -1.
        long clipDuration = clip.getEndPosition();
        if (clipDuration == -1L) {
            clipDuration = clip.getDuration();
        }
        while (true) {
            if (outputDone) {
                mAudioEncoder.drain(false);
                return;
            }
            // 输入InputBuffers
            if (!sawInputEOS) {
                // Draining before each decoder input passes encoded data on while decoding
                // continues.
                mAudioEncoder.drain(false);
                int inputBufIndex = audioDe
                        .dequeueInputBuffer(timeoutUs);
                if (inputBufIndex >= 0) {

                    long sampleTime = audioEx.getSampleTime();
                    // Sample time is in µs and clipDuration in ms, so dividing by 1000 puts both
                    // in one unit; for example, a sample at 3,000,000 µs gives 3000 and ends input
                    // when clipDuration is 3000 or less.
                    if (sampleTime / 1000L >= clipDuration) {
                        audioDe.queueInputBuffer(inputBufIndex, 0, 0, 0L,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sawInputEOS = true;
                    }
                    else {
                        buffer = audioInputBuffers[inputBufIndex];

                        try {
                            buffer.clear();
                            bufferInfo.size = audioEx.readSampleData(buffer, 0);
                        }
                        catch (Exception ex) {
                            throw ex;
                        }

                        sampleTime = bufferInfo.size;
                        // readSampleData returns a negative size when the extractor has no more
                        // samples, and an end-of-stream buffer is queued in that case.
                        if (sampleTime < 0L) {
                            audioDe.queueInputBuffer(inputBufIndex, 0, 0,
                                    0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);

                        }
                        else {
                            // The time is read from the extractor before advance, so the queued
                            // buffer carries the time of the sample just read.
                            audioDe.queueInputBuffer(inputBufIndex, 0,
                                    (int) sampleTime, audioEx.getSampleTime(), 0);
                            audioEx.advance();

                        }
                    }
                }
            }
            // 上一轮已读到结束标志时，本轮输出后退出
            if (sawOutputEOS) {
                outputDone = true;
            }
            // 输出
            try {
                // The output array is fetched again on every pass because the decoder can replace
                // its output buffers while running.
                audioOutputBuffers = audioDe.getOutputBuffers();
            } catch (Exception e) {
                throw e;
            }
            // Negative results, such as a timeout or a format or buffer change, are ignored, and
            // the loop tries again on the next pass.
            int res = audioDe.dequeueOutputBuffer(bufferInfo,
                    timeoutUs);
            if (res >= 0) {
                int outputBufIndex = res;

                buffer = audioOutputBuffers[outputBufIndex];

                // 解码出的PCM连同时间与标志（含结束标志）交给音频编码器，编码结果由drain写入混合器
                MediaCodec audioEn = mAudioEncoder.getCodec();
                int encoderInIndex;
                // Waits for a free encoder input slot and drains the encoder after each failed
                // try, so encoder output keeps being taken out while waiting.
                while ((encoderInIndex = audioEn.dequeueInputBuffer(timeoutUs)) < 0) {
                    mAudioEncoder.drain(false);
                }
                ByteBuffer encoderIn = audioEn.getInputBuffers()[encoderInIndex];
                encoderIn.clear();
                // position and limit bound the copy to the valid PCM bytes, so put copies exactly
                // bufferInfo.size bytes; the encoder buffer must have that much room or put throws
                // BufferOverflowException.
                buffer.position(bufferInfo.offset);
                buffer.limit(bufferInfo.offset + bufferInfo.size);
                encoderIn.put(buffer);
                // Passing the decoder's flags on forwards end of stream to the encoder together
                // with the last decoded buffer.
                audioEn.queueInputBuffer(encoderInIndex, 0, bufferInfo.size,
                        bufferInfo.presentationTimeUs, bufferInfo.flags);

                buffer.clear();
                // Released without rendering, because this decoder was configured with no surface.
                audioDe.releaseOutputBuffer(outputBufIndex, false);


                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    sawOutputEOS = true;
                }
            }
        }
    }

    // -----------------------------------------------------------------
    private void releaseEncoder(MediaEncoder encoder) {
        // Releases one encoder and then calls finishMuxer, which acts only once both running flags
        // are false.
        if (encoder != null) {
            encoder.release();
        }
        finishMuxer();
    }

    /**
     * 停止
     */
    private void stopVideo() {

        if (mInputSurface != null) {
            mInputSurface.release();

        }
        // The flag is cleared before releaseEncoder, so finishMuxer sees the video side as done.
        mVideoRunning = false;
        releaseEncoder(mVideoEncoder);

    }

    /**
     * 停止
     */
    private void finishAudio() {
        // Cleared before releaseEncoder, so finishMuxer sees the audio side as done.
        mAudioRunning = false;
        releaseEncoder(mAudioEncoder);
    }

    private void finishMuxer() {
        // Trace: if video ends first, stopVideo gets here while audio is still running and
        // returns; when audio ends later, both flags are false, so the muxer is released and the
        // callback is called.
        if ((mAudioRunning) || (mVideoRunning))
            return;
        if (mMuxer != null) {
            mMuxer.release();
            // Nulling the field keeps a later call from releasing the muxer again.
            this.mMuxer = null;
        }

        // 之后做回调报告用
        ApiCallBack listener = callback;
        // The listener receives the output file's path string.
        if (listener != null) listener.onResponse(outputFile.getPath());
    }

    // ---------------------------------视频--首先处理视频的编解码

    class EncodingAsync extends AsyncTask {

        private ClipObject clip;

        public EncodingAsync(ClipObject clip) {
            this.clip = clip;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Setup and decoding run on one pool thread, which keeps the surface that
            // setupVideoEncoder made current in use while pumpVideo draws.
            setupVideoEncoder();
            decodeVideo(clip);
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {

            // Runs on the main thread after doInBackground returns, also when decodeVideo printed
            // and swallowed a decoding error.
            stopVideo();
            super.onPostExecute(result);
        }
    }

    /**
     * 将视频信息解码
     *
     * @param clip Video片段
     */
    private void decodeVideo(ClipObject clip) {
        MediaFormat videoFormat;
        MediaExtractor extractor;
        MediaCodec videoDecoder = null;
        // Reset so that pumpVideo measures the first frame's delta from 0.
        lastTimeUs = 0L;

        try {
            extractor = createExtractor(clip);
            // With no extractor there is nothing to decode; the method returns, and onPostExecute
            // still runs when the task ends.
            if (extractor == null) {
                return;
            }

            Object[] decoded = new Object[1];
            decodeString(new int[]{}, 9, decoded);
            // Index of the first matching track; selectTrack limits readSampleData and advance to
            // that track.
            int extractorVideoTrackIndex = findTrack(extractor, ((String) decoded[0]).intern());
            extractor.selectTrack(extractorVideoTrackIndex);// 用于读取通道
            videoFormat = extractor.getTrackFormat(extractorVideoTrackIndex);
            // -1 means no start position; otherwise the extractor seeks to the sync sample at or
            // before the start, given in ms and multiplied by 1000 to get µs.
            if (clip.getStartPosition() != -1L) {
                long clipDuration;
                long clipStartTime = clip.getStartPosition();
                extractor.seekTo(clipStartTime * 1000,
                        MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                clipDuration = extractor.getSampleTime() / 1000L;
                clip.setEndPosition(clipDuration);
            }

            try {
                decodeString(new int[]{}, 9, decoded);
                videoDecoder = MediaCodec.createDecoderByType(((String) decoded[0]).intern());
                // The decoder renders onto this surface, which has the output dimensions, so
                // pumpVideo can draw each decoded frame to the encoder.
                mOutputSurface = new VideoOutputSurfaceClass(mWidth, mHeight);
                videoDecoder.configure(videoFormat, mOutputSurface.getSurface(),
                        null, 0);
                videoDecoder.start();
                pumpVideo(extractor, videoDecoder, clip);
            }
            catch (Exception e) {
                // Decoding errors are printed and swallowed, so the task completes and stopVideo
                // still runs.
                e.printStackTrace();
            }
            finally {
                // Releases the surface, decoder and extractor even on error; videoDecoder is still
                // null if createDecoderByType failed, and releaseCodecExtractor allows that.
                if (mOutputSurface != null) mOutputSurface.release();
                releaseCodecExtractor(videoDecoder, extractor);
            }

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 将音频信息解码
     *
     * @param oriClip Audio片段
     */
    private void decodeAudio(ClipObject oriClip) {
        // A new ClipObject built from the Uri alone is used, so no start or end set on the passed
        // clip is carried over.
        ClipObject clip = new ClipObject(oriClip.getUri());
        MediaFormat audioFormat;
        MediaExtractor extractor;

        MediaCodec audioDecoder = null;
        try {
            extractor = createExtractor(clip);// 创建读取媒体数据器
            if (extractor == null) {
                return;
            }
            Object[] decoded = new Object[1];
            decodeString(new int[]{}, 15, decoded);
            int extractorAudioTrackIndex = findTrack(extractor, ((String) decoded[0]).intern());

            extractor.selectTrack(extractorAudioTrackIndex);

            audioFormat = extractor.getTrackFormat(extractorAudioTrackIndex);

            if (clip.getStartPosition() != -1L) {
                long clipStartTime = clip.getStartPosition();
                extractor.seekTo(clipStartTime * 1000,
                        MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

                long clipDuration = extractor.getSampleTime() / 1000L;
                clip.setEndPosition(clipDuration);
                clip.getStartPosition();
            }
            decodeString(new int[]{}, 14, decoded);
            // One integer entry with a run-time decoded key is set on the track format before the
            // decoder is configured with it.
            audioFormat.setInteger(((String) decoded[0]).intern(), 1024);
            try {
                decodeString(new int[]{}, 15, decoded);
                audioDecoder = MediaCodec.createDecoderByType(((String) decoded[0]).intern());
                // With no surface, decoded audio comes back as byte buffers, which pumpAudioCodec
                // copies to the encoder.
                audioDecoder.configure(audioFormat, null, null, 0);
                audioDecoder.start();
                pumpAudioCodec(extractor, audioDecoder, clip);
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                releaseCodecExtractor(audioDecoder, extractor);

            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Stops each codec before releasing it; either argument may be null and is then skipped.
     */
    private static void releaseCodecExtractor(MediaCodec codec,
                                              MediaExtractor extractor) {

        if (codec != null) {
            codec.stop();
            codec.release();

        }

        if (extractor != null) {
            extractor.release();
        }
    }

    /**
     * 创建媒体信息抽取器
     *
     * @param clip 媒体片段
     * @return 媒体信息抽取器，读取失败时返回null
     */
    private static MediaExtractor createExtractor(ClipObject clip) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            // The Uri's path component is used as a file path; an IOException is printed, and null
            // is returned.
            extractor.setDataSource(clip.getUri().getPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return extractor;
    }

    /**
     * 获得指定视频或音频资源
     *
     * @param extractor 媒体数据读取器
     * @param mimeType 媒体类型
     * @return 轨道索引，找不到时返回-1
     */
    private static int findTrack(MediaExtractor extractor, String mimeType) {
        // Returns the index of the first track whose string under the decoded key equals mimeType,
        // or -1 when no track matches or there are no tracks.
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            Object[] key = new Object[1];
            decodeString(new int[]{-1505656881, -554603749}, 4, key);
            String metaDataMimeType = format.getString(((String) key[0]).intern());
            if ((metaDataMimeType != null) && (metaDataMimeType.equals(mimeType)))
                return i;
        }
        return -1;
    }

    /**
     * 处理视频资讯
     *
     * @param videoExtractor 视频媒体信息读取
     * @param videoDecoder 解码器
     * @param clip 输入片段
     */
    private void pumpVideo(MediaExtractor videoExtractor,
                           MediaCodec videoDecoder, ClipObject clip) {

        // sawOutputEOS ends the loop once the decoder emits its end-of-stream buffer; sawInputEOS
        // only stops the feeding of input.
        boolean sawInputEOS = false;
        boolean sawOutputEOS = false;

        ByteBuffer[] videoInputBuffers;
        ByteBuffer buffer;
        long startTimeUs;
        MediaCodec.BufferInfo bufferInfo;
        long timeoutUs = 10000L;
        videoInputBuffers = videoDecoder.getInputBuffers();
        // 渲染出 buffer information
        bufferInfo = new MediaCodec.BufferInfo();
        // Same clip end rule as the audio path: the end position in ms, or the duration when the
        // end is -1.
        long clipDuration = clip.getEndPosition();
        if (clipDuration == -1L) {
            clipDuration = clip.getDuration();
        }
        while (true) {

            if (sawOutputEOS)
                break;
            // 输入InputBuffers
            if (!sawInputEOS) {
                int inputBufIndex = videoDecoder
                        .dequeueInputBuffer(timeoutUs);

                if (inputBufIndex >= 0) {
                    long sampleTime = videoExtractor.getSampleTime();
                    // Microseconds divided by 1000 are compared with the clip end in ms; once
                    // reached, an empty end-of-stream buffer is queued and input stops.
                    if (sampleTime / 1000L >= clipDuration) {
                        videoDecoder.queueInputBuffer(inputBufIndex, 0, 0,
                                0L,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sawInputEOS = true;
                    } else {
                        buffer = videoInputBuffers[inputBufIndex];
                        try {
                            buffer.clear();
                        }
                        catch (Exception ex) {
                            throw ex;
                        }

                        int sampleSize = 0;
                        try {
                            sampleSize = videoExtractor.readSampleData(
                                    buffer, 0);
                        }
                        catch (Exception ex) {
                            throw ex;
                        }

                        sampleTime = sampleSize;
                        // A negative size means the extractor has run out of samples, so an
                        // end-of-stream buffer is queued instead of data.
                        if (sampleTime < 0L) {
                            videoDecoder.queueInputBuffer(inputBufIndex, 0,
                                    0, 0L,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);

                        } else {
                            videoDecoder.queueInputBuffer(inputBufIndex, 0,
                                    sampleSize,
                                    videoExtractor.getSampleTime(), 0);

                            videoExtractor.advance();
                        }
                    }
                }
            }

            // 开始编码
            mVideoEncoder.drain(false);

            // 输出OutputBuffers
            int res = videoDecoder.dequeueOutputBuffer(bufferInfo,
                    timeoutUs);
            if (res >= 0) {
                int decoderOutputBufIndex = res;

                try {
                    // Rendering is requested only for non-empty buffers; an empty one, such as the
                    // end-of-stream buffer, is released without drawing.
                    videoDecoder.releaseOutputBuffer(
                            decoderOutputBufIndex, (bufferInfo.size != 0));
                } catch (Exception ex) {
                    throw ex;
                }
                if (bufferInfo.size != 0) {

                    // After releaseOutputBuffer sends the frame to the output surface, awaitFrame
                    // and drawFrame are called in that order on the thread whose current surface
                    // is the encoder's input.
                    mOutputSurface.awaitFrame();
                    mOutputSurface.drawFrame();

                    // 修复视频编码的时间，改为输出绝对时间
                    startTimeUs = bufferInfo.presentationTimeUs
                            * 1000L;
                    long clipStartTime = clip.getStartPosition();
                    if (clipStartTime != -1L) {
                        startTimeUs = (bufferInfo.presentationTimeUs - clipStartTime * 1000) * 1000;
                    }

                    // Negative values, such as for frames decoded from the sync sample before the
                    // start position, are clamped to 0.
                    startTimeUs = Math.max(0L, startTimeUs);

                    // Adding the delta and storing the new time makes totalTimeUs move in step
                    // with startTimeUs: starting from 0 with frames at 0, 66000 and 133000, it
                    // goes 0, 66000, 133000.
                    totalTimeUs += startTimeUs - lastTimeUs;
                    lastTimeUs = startTimeUs;
                    // The frame is stamped with the running time before swapBuffers submits it to
                    // the encoder.
                    mInputSurface.setPresentationTime(totalTimeUs);
                    mInputSurface.swapBuffers();
                }

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                    sawOutputEOS = true;
            }
        }
    }

    // 解码字符串用的密钥表与种子
    private static int[] intTable;
    public static final int constant = 134;
    static {
        // Runs when the class loads, so the tables are in place before the constructor or either
        // task calls a decode helper.
        initTables();
    }

    /**
     * Declared after the static block but without an initializer, so the value that initTables
     * assigns during class loading is kept; adding an initializer here would overwrite it.
     */
    private static long seed;
    /**
     * Byte table that decodeBytes reads for its successive subtractions.
     */
    public static final byte[] encodedData = {};

    // InnerClass
    class EncodingAudioAsync extends AsyncTask {

        public EncodingAudioAsync(ClipObject clipobject) {
            super();
            clip = clipobject;
        }

        @Override
        protected Object doInBackground(Object aobj[]) {
            // Audio encoder setup and decoding run on one pool thread, in parallel with the video
            // task on the other thread.
            setupAudioEncoder(clip);
            decodeAudio(clip);
            return null;
        }

        @Override
        protected void onPostExecute(Object obj) {
            // Runs on the main thread after doInBackground returns and leads to finishMuxer
            // through releaseEncoder.
            finishAudio();
            super.onPostExecute(obj);
        }

        private ClipObject clip;

    }


    // 按分组方式在运行时解出字符串，结果放入result[0]
    private static void decodeString(int[] words, int length, Object[] result) {
        // Builds a key table from intTable, then runs each pair of ints through 16 rounds of a
        // left/right transform, giving four chars per pair; the first length chars become the
        // result.
        try {
            BlockCipherState state = new BlockCipherState();
            char[] decodedChars = new char[4];
            char[] resultChars = new char[words.length * 2];

            // Each entry of intTable is converted by a static method found by reflection; the
            // lookup runs once and is then kept in ReflectionHelper.methodCache under a fixed int
            // key.
            int[] localIntTable = intTable;
            if (localIntTable != null) {
                int len = localIntTable.length;
                int[] tempTable = new int[len];
                for (int i = 0; i < len; i++) {
                    int tableValue = localIntTable[i];
                    int converted;
                    try {
                        Object[] args = {tableValue};
                        Object method = ReflectionHelper.methodCache.get(343352785);
                        if (method == null) {
                            method = ((Class<?>) ReflectionHelper.loadClass(1634, (char) 60460, 64))
                                    .getMethod("", int.class);
                            ReflectionHelper.methodCache.put(343352785, method);
                        }
                        converted = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Reflective calls wrap thrown errors, so the cause is rethrown when
                        // present and callers get the converted method's own exception.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    tempTable[i] = converted;
                }
                localIntTable = tempTable;
            }

            // keyTable takes its length from the converted table and its contents from a second
            // conversion of intTable, copied with System.arraycopy.
            int len = localIntTable.length;
            int[] keyTable = new int[len];
            int[] sourceTable = intTable;
            if (sourceTable != null) {
                int len2 = sourceTable.length;
                int[] tempTable = new int[len2];
                for (int j = 0; j < len2; j++) {
                    int originalValue = sourceTable[j];
                    int converted;
                    try {
                        Object[] args = {originalValue};
                        Object method = ReflectionHelper.methodCache.get(343352785);
                        if (method == null) {
                            method = ((Class<?>) ReflectionHelper.loadClass(1634, (char) 60460, 64))
                                    .getMethod("", int.class);
                            ReflectionHelper.methodCache.put(343352785, method);
                        }
                        converted = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    tempTable[j] = converted;
                }
                sourceTable = tempTable;
            }
            System.arraycopy(sourceTable, 0, keyTable, 0, len);

            state.index = 0;
            // Each pass reads words[index] and words[index+1], so words needs an even length; the
            // loop relies on the reflective call at its end to move state.index, since nothing
            // else in the loop changes it.
            while (state.index < words.length) {
                decodedChars[0] = (char) (words[state.index] >> 16);
                decodedChars[1] = (char) words[state.index];
                decodedChars[2] = (char) (words[state.index + 1] >> 16);
                decodedChars[3] = (char) words[state.index + 1];
                // The two ints are split into four 16-bit chars, which are then rebuilt into the
                // left and right halves.
                state.left = (decodedChars[0] << 16) + decodedChars[1];
                state.right = (decodedChars[2] << 16) + decodedChars[3];
                // mixKeys is applied to keyTable both before and after each block.
                BlockCipherState.mixKeys(keyTable);

                // 16轮变换
                for (int i = 0; i < 16; i++) {
                    // Each round mixes keyTable[i] into left and passes round(left) with the state
                    // to a reflective method whose name comes from decodeBytes; its result becomes
                    // the new right half and the old right becomes left.
                    state.left ^= keyTable[i];
                    int roundValue = BlockCipherState.round(state.left);
                    int nextRight;
                    try {
                        Object[] args = {state, roundValue, state, state};
                        Object method = ReflectionHelper.methodCache.get(172641193);
                        if (method == null) {
                            Class<?> cipherClass = (Class<?>) ReflectionHelper.loadClass(632, (char) 3788, 44);
                            Object[] name = new Object[1];
                            decodeBytes(0, 0, 0, name);
                            method = cipherClass.getMethod((String) name[0], Object.class, int.class,
                                    Object.class, Object.class);
                            ReflectionHelper.methodCache.put(172641193, method);
                        }
                        nextRight = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    state.left = state.right;
                    state.right = nextRight;
                }

                // After the rounds, the halves are swapped back and mixed with keyTable[16] and
                // keyTable[17], so keyTable needs at least 18 entries.
                int left = state.left;
                state.left = state.right;
                state.right = left;
                state.right ^= keyTable[16];
                state.left ^= keyTable[17];
                decodedChars[0] = (char) (state.left >>> 16);
                decodedChars[1] = (char) state.left;
                decodedChars[2] = (char) (state.right >>> 16);
                decodedChars[3] = (char) state.right;
                BlockCipherState.mixKeys(keyTable);
                // Chars are written from index*2, so the pair at index i fills chars 2i to 2i+3;
                // when index moves in steps of 2, the blocks sit side by side.
                resultChars[state.index * 2] = decodedChars[0];
                resultChars[state.index * 2 + 1] = decodedChars[1];
                resultChars[state.index * 2 + 2] = decodedChars[2];
                resultChars[state.index * 2 + 3] = decodedChars[3];

                // 前进到下一组
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionHelper.methodCache.get(-1149249803);
                    if (method == null) {
                        Class<?> cipherClass = (Class<?>) ReflectionHelper.loadClass(1346, (char) 52502, 43);
                        Object[] name = new Object[1];
                        decodeBytes(0, 0, 3, name);
                        method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(-1149249803, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            // Only the first length chars are kept, which drops any trailing chars of the last
            // block.
            String decoded = new String(resultChars, 0, length);
            result[0] = decoded;
        } catch (Throwable t) {
            // rethrow passes the original throwable on unwrapped, checked or not.
            throw rethrow(t);
        }
    }


    // 按字符方式在运行时解出字符串，结果放入result[0]
    private static void decodeChars(char[] chars, int length, Object[] result) {
        try {
            CharCipherState parcelizer = new CharCipherState();
            // prepare receives seed XORed with a fixed constant, together with the input chars and
            // the length; the first four chars of its result serve as a repeating key and are left
            // out of the output.
            char[] resultChars = CharCipherState.prepare(seed ^ 0x440c0a7f3e4f22c7L, chars, length);
            parcelizer.index = 4;
            while (parcelizer.index < resultChars.length) {
                parcelizer.offset = parcelizer.index - 4;
                int position = parcelizer.index;
                // Each char from index 4 on is XORed with one of the first four chars, chosen by
                // index mod 4 (for example, index 9 uses resultChars[1]), and then passed with
                // offset index-4 and seed to a reflective method that returns the decoded char.
                long key = resultChars[parcelizer.index] ^ resultChars[parcelizer.index % 4];
                long roundState = parcelizer.offset;
                long currentSeed = seed;
                char decodedChar;
                try {
                    Object[] args = {key, roundState, currentSeed};
                    Object method = ReflectionHelper.methodCache.get(-1889512434);
                    if (method == null) {
                        Class<?> cipherClass = (Class<?>) ReflectionHelper.loadClass(1260, (char) 8618, 1);
                        Object[] name = new Object[1];
                        decodeBytes(0, 0, 13, name);
                        method = cipherClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionHelper.methodCache.put(-1889512434, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The decoded char is written back in place at the position saved before the call.
                resultChars[position] = decodedChar;

                // 前进到下一个字符
                try {
                    // The loop relies on this reflective call to move parcelizer.index forward,
                    // since nothing else in the loop changes it.
                    Object[] args = {parcelizer, parcelizer};
                    Object method = ReflectionHelper.methodCache.get(2100891592);
                    if (method == null) {
                        Class<?> cipherClass = (Class<?>) ReflectionHelper.loadClass(803, (char) 0, 40);
                        Object[] name = new Object[1];
                        decodeBytes(0, 0, 9, name);
                        method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(2100891592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            // Skips the four key chars; for example, a 10-char prepared array gives a 6-char
            // string.
            String decoded = new String(resultChars, 4, resultChars.length - 4);
            result[0] = decoded;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    // 由字节表解出方法名，结果放入result[0]
    private static void decodeBytes(int length, int paddingSize, int offsetValue, Object[] result) {

        // offset starts at offsetValue plus 103 and becomes the first byte; each later byte is the
        // previous one minus the next entry of encodedData, read from index 4 minus twice
        // paddingSize.
        int offset = offsetValue + 103;
        int keyIndex = 4 - paddingSize * 2;
        byte[] sourceBytes = encodedData;
        // size is length*2+1, so length 0 gives a single byte: the loop stores offsetValue+103
        // narrowed to a byte and returns at once without reading the table.
        int size = length * 2 + 1;
        byte[] resultBytes = new byte[size];
        int last = size - 1;
        int idx;

        if (sourceBytes == null) {
            int start = keyIndex;
            idx = 0;
            keyIndex++;
            offset = last - start;
        } else {
            idx = 0;
        }

        while (true) {
            resultBytes[idx] = (byte) offset;
            if (idx == last) {
                // The hibyte String constructor sets each char's high byte to 0, so every byte
                // maps to one char from 0 to 255.
                result[0] = new String(resultBytes, 0);
                return;
            }
            idx++;
            byte key = sourceBytes[keyIndex];
            keyIndex++;
            offset -= key;
        }
    }

    // 初始化解码用的密钥表和种子
    static void initTables(){
        int table [] = {};
        // Assigns both static values used by the decode helpers; the class's static block calls
        // this method during class loading.
        seed = 3534725986152668702L;
        intTable = table;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
