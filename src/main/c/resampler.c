/*
 * The native side of NativeResampler.produce: windowed-sinc resampling by L/M, as PcmResampler
 * describes it. It keeps no state; Java carries the history and the phase between calls.
 * For output frame j: p = mode + j*M, b = p / L, phase = p % L, and for each channel c
 * out_c[j] = sum over k < 2*quality of h(phase/L + quality - 1 - k) * in[(b + k) * channels + c],
 * h(d) = fc * sinc(fc * d) * blackman(d / quality), fc = min(1, L/M).
 */
#include <jni.h>
#include <math.h>

/* M_PI is not ISO C; strict modes leave it out. */
#ifndef M_PI
#define M_PI 3.14159265358979323846
#endif

static double sinc(double x) {
    if (fabs(x) < 1e-12) return 1.0;
    return sin(M_PI * x) / (M_PI * x);
}

static double blackman(double x) {
    if (x <= -1.0 || x >= 1.0) return 0.0;
    return 0.42 + 0.5 * cos(M_PI * x) + 0.08 * cos(2.0 * M_PI * x);
}

JNIEXPORT void JNICALL Java_ovh_karewan_radioplayer_playback_NativeResampler_produce(
        JNIEnv *env, jclass clazz, jfloatArray in, jfloatArray outL, jfloatArray outR, jint frames,
        jint ratio, jint channels, jint quality, jlong state, jint mode) {
    (void) clazz;
    (void) state;
    long up = (ratio >> 16) & 0xffff, down = ratio & 0xffff;
    if (up <= 0 || down <= 0 || frames <= 0 || channels < 1) return;
    double fc = up < down ? (double) up / (double) down : 1.0;
    int taps = 2 * quality;
    jsize inLength = (*env)->GetArrayLength(env, in);
    jfloat *src = (*env)->GetPrimitiveArrayCritical(env, in, NULL);
    jfloat *left = (*env)->GetPrimitiveArrayCritical(env, outL, NULL);
    jfloat *right = channels > 1 ? (*env)->GetPrimitiveArrayCritical(env, outR, NULL) : NULL;
    if (src != NULL && left != NULL && (channels == 1 || right != NULL)) {
        for (jint j = 0; j < frames; j++) {
            long long p = (long long) mode + (long long) j * down;
            long long base = p / up;
            double frac = (double) (p % up) / (double) up;
            double sum0 = 0.0, sum1 = 0.0;
            for (int k = 0; k < taps; k++) {
                long long index = (base + k) * channels;
                if (index + channels > inLength) break;
                double d = frac + quality - 1 - k;
                double h = fc * sinc(fc * d) * blackman(d / quality);
                sum0 += h * src[index];
                if (channels > 1) sum1 += h * src[index + 1];
            }
            left[j] = (jfloat) sum0;
            if (channels > 1) right[j] = (jfloat) sum1;
        }
    }
    if (right != NULL) (*env)->ReleasePrimitiveArrayCritical(env, outR, right, 0);
    if (left != NULL) (*env)->ReleasePrimitiveArrayCritical(env, outL, left, 0);
    if (src != NULL) (*env)->ReleasePrimitiveArrayCritical(env, in, src, JNI_ABORT);
}
