/*
 * Stand-in for the native DLNA library pushcon_dlna that pushcon's PushApp binds by JNI; the
 * real library (a DLNA controller that pushes the phone's files to the receiver as renderer)
 * can't be had. This plain stand-in plays the renderer's side in memory so that the player's
 * states follow what the user does:
 *   action 1  (description XML)  subscribe: event 1 with the friendly name, or 29 if the
 *                                 description is no MediaRenderer;
 *   action 20 (SetURI, metadata) the file must be readable audio: event 2 PLAYING, else 2
 *                                 ERROR_OCCURRED; then event 25 positions once a second, and
 *                                 2 STOPPED when the track has run its duration;
 *   action 2  play / 7 pause      PLAYING again / the position stands still (event 25);
 *   action 3  stop                event 61 (stopped on request, no move to the next track);
 *   action 4  "UP"/"DOWN"         the renderer's volume, 0..100;
 *   action 8  acknowledge         nothing to answer;
 *   unsubscribe                   event 31 (released).
 * wrapperDlnaSelect waits up to a second for the next event and returns 0 with it, 1 without.
 * Built by the build with gcc for the machine it runs on (target/native/libpushcon_dlna.so).
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define QUEUE_SIZE 64
#define TEXT_SIZE 256

typedef struct {
	int num;
	char info[TEXT_SIZE];
	char sub[TEXT_SIZE];
} event_t;

enum { IDLE, PLAYING, PAUSED, STOPPED };

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t ready = PTHREAD_COND_INITIALIZER;
static event_t queue[QUEUE_SIZE];
static int head, count;
static int subscribed, state, volume = 50;
static long duration;            /* seconds */
static double position;          /* seconds, as of since */
static struct timespec since;

static double now(void) {
	struct timespec t;
	clock_gettime(CLOCK_MONOTONIC, &t);
	return t.tv_sec + t.tv_nsec / 1e9;
}

/* The position, advanced by the time spent playing. Called with the lock held. */
static double current_position(void) {
	if (state == PLAYING) {
		double p = position + now() - (since.tv_sec + since.tv_nsec / 1e9);
		return p < duration ? p : duration;
	}
	return position;
}

static void mark(void) {
	clock_gettime(CLOCK_MONOTONIC, &since);
}

static void hms(char *out, long s) {
	snprintf(out, TEXT_SIZE, "%02ld:%02ld:%02ld", s / 3600, s / 60 % 60, s % 60);
}

/* Queues one event; called with the lock held. A full queue drops the oldest event. */
static void push(int num, const char *info, const char *sub) {
	event_t *e;
	if (count == QUEUE_SIZE) {
		head = (head + 1) % QUEUE_SIZE;
		count--;
	}
	e = &queue[(head + count) % QUEUE_SIZE];
	e->num = num;
	snprintf(e->info, TEXT_SIZE, "%s", info ? info : "");
	snprintf(e->sub, TEXT_SIZE, "%s", sub ? sub : "");
	count++;
	pthread_cond_broadcast(&ready);
}

static void push_position(void) {
	char p[TEXT_SIZE], d[TEXT_SIZE];
	hms(p, (long) current_position());
	hms(d, duration);
	push(25, p, d);
}

/* The text between <tag> and </tag> in xml, or "" */
static void element(const char *xml, const char *tag, char *out) {
	char open[64], close[64];
	const char *a, *b;
	out[0] = 0;
	snprintf(open, sizeof open, "<%s>", tag);
	snprintf(close, sizeof close, "</%s>", tag);
	if ((a = strstr(xml, open)) && (b = strstr(a, close))) {
		a += strlen(open);
		snprintf(out, TEXT_SIZE, "%.*s", (int) (b - a), a);
	}
}

static jstring field_string(JNIEnv *env, jobject obj, const char *name, char *out) {
	jstring s = (jstring) (*env)->GetObjectField(env, obj,
			(*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, "Ljava/lang/String;"));
	out[0] = 0;
	if (s) {
		const char *c = (*env)->GetStringUTFChars(env, s, 0);
		snprintf(out, TEXT_SIZE, "%s", c);
		(*env)->ReleaseStringUTFChars(env, s, c);
	}
	return s;
}

JNIEXPORT jint JNICALL Java_jp_selvedex_avsoft_android_pushcon_PushApp_wrapperInit(JNIEnv *env, jobject self, jstring ifName) {
	pthread_mutex_lock(&lock);
	head = count = 0;
	subscribed = 0;
	state = IDLE;
	pthread_mutex_unlock(&lock);
	return 0;
}

JNIEXPORT jint JNICALL Java_jp_selvedex_avsoft_android_pushcon_PushApp_wrapperPostAction(JNIEnv *env, jobject self, jint action, jstring arg) {
	char text[TEXT_SIZE] = "";
	const char *xml = 0;
	int result = 0;
	if (arg) {
		xml = (*env)->GetStringUTFChars(env, arg, 0);
		snprintf(text, TEXT_SIZE, "%s", xml);
	}
	pthread_mutex_lock(&lock);
	switch (action) {
	case 1:
		if (xml && strstr(xml, "MediaRenderer")) {
			char name[TEXT_SIZE];
			element(xml, "friendlyName", name);
			subscribed = 1;
			push(1, "SUBSCRIBED", name);
		} else {
			push(29, "NOT_VALID_DMR", "");
			result = -1;
		}
		break;
	case 2:
		if (subscribed && (state == PAUSED || state == STOPPED) && duration > 0) {
			if (state == STOPPED)
				position = 0;
			state = PLAYING;
			mark();
			push(2, "PLAYING", "");
		} else {
			result = -1;
		}
		break;
	case 3:
		if (state != IDLE) {
			state = STOPPED;
			position = 0;
			push(61, "STOPPED", "");
		}
		break;
	case 4:
		volume += strcmp(text, "UP") == 0 ? 1 : strcmp(text, "DOWN") == 0 ? -1 : 0;
		volume = volume < 0 ? 0 : volume > 100 ? 100 : volume;
		break;
	case 7:
		if (state == PLAYING) {
			position = current_position();
			state = PAUSED;
			push_position();
		}
		break;
	case 8:
		break;
	default:
		result = -1;
	}
	pthread_mutex_unlock(&lock);
	if (xml)
		(*env)->ReleaseStringUTFChars(env, arg, xml);
	return result;
}

JNIEXPORT jint JNICALL Java_jp_selvedex_avsoft_android_pushcon_PushApp_wrapperPostActionSeturi(JNIEnv *env, jobject self, jint action, jobject meta) {
	char path[TEXT_SIZE], mime[TEXT_SIZE];
	jint seconds;
	int readable;
	if (!meta)
		return -1;
	field_string(env, meta, "infoData", path);
	field_string(env, meta, "infoMimeType", mime);
	seconds = (*env)->GetIntField(env, meta, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, meta), "infoDuration", "I"));
	/* The renderer fetches the file from the phone, so it has to be there. */
	readable = access(path, R_OK) == 0;
	pthread_mutex_lock(&lock);
	if (!subscribed) {
		pthread_mutex_unlock(&lock);
		return -1;
	}
	if (!readable || strncmp(mime, "audio/", 6) != 0) {
		state = STOPPED;
		duration = 0;
		push(2, "ERROR_OCCURRED", path);
	} else {
		duration = seconds;
		position = 0;
		state = PLAYING;
		mark();
		push(2, "PLAYING", "");
	}
	pthread_mutex_unlock(&lock);
	return 0;
}

JNIEXPORT jint JNICALL Java_jp_selvedex_avsoft_android_pushcon_PushApp_wrapperDlnaSelect(JNIEnv *env, jobject self, jobject response) {
	event_t e;
	struct timespec until;
	jclass cls;
	pthread_mutex_lock(&lock);
	if (count == 0) {
		clock_gettime(CLOCK_REALTIME, &until);
		until.tv_sec += 1;
		pthread_cond_timedwait(&ready, &lock, &until);
	}
	if (count == 0 && state == PLAYING) {
		if (current_position() >= duration) {
			position = 0;
			state = STOPPED;
			push(2, "STOPPED", "");
		} else {
			push_position();
		}
	}
	if (count == 0) {
		pthread_mutex_unlock(&lock);
		return 1;
	}
	e = queue[head];
	head = (head + 1) % QUEUE_SIZE;
	count--;
	pthread_mutex_unlock(&lock);

	cls = (*env)->GetObjectClass(env, response);
	(*env)->SetIntField(env, response, (*env)->GetFieldID(env, cls, "eventNum", "I"), e.num);
	(*env)->SetObjectField(env, response, (*env)->GetFieldID(env, cls, "information", "Ljava/lang/String;"), (*env)->NewStringUTF(env, e.info));
	(*env)->SetObjectField(env, response, (*env)->GetFieldID(env, cls, "subInformation", "Ljava/lang/String;"), (*env)->NewStringUTF(env, e.sub));
	return 0;
}

JNIEXPORT jint JNICALL Java_jp_selvedex_avsoft_android_pushcon_PushApp_wrapperUnSubscribe(JNIEnv *env, jobject self) {
	pthread_mutex_lock(&lock);
	if (subscribed) {
		subscribed = 0;
		state = IDLE;
		push(31, "RELEASED", "");
	}
	pthread_mutex_unlock(&lock);
	return 0;
}

JNIEXPORT jint JNICALL Java_jp_selvedex_avsoft_android_pushcon_PushApp_wrapperUnint(JNIEnv *env, jobject self) {
	pthread_mutex_lock(&lock);
	subscribed = 0;
	state = IDLE;
	duration = 0;
	pthread_mutex_unlock(&lock);
	return 0;
}
