/*
 * Stand-in for the media kit's native library libmediakitjni.so (the build also makes an empty
 * libijkffmpeg.so, which MediaKitJni loads first). MediaKitJni.execute({command, input, output})
 * runs Debian's ffmpeg for the "extracting_audio" command: the input's audio goes to output as MP3.
 * ffmpeg's "Duration:" and "time=" lines give executedProgress(percent); a failure gives
 * executedError(ffmpeg's exit code, its last stderr line). Returns 0 on success, else the error code.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <spawn.h>
#include <stdio.h>
#include <string.h>
#include <fcntl.h>
#include <unistd.h>
#include <sys/wait.h>

extern char **environ;

static double seconds(const char *s) {
	int h, m;
	double sec;
	return sscanf(s, "%d:%d:%lf", &h, &m, &sec) == 3 ? h * 3600 + m * 60 + sec : -1;
}

static void call(JNIEnv *env, jobject thiz, const char *name, const char *sig, int n, const char *msg) {
	jmethodID mid = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, thiz), name, sig);
	if (msg)
		(*env)->CallVoidMethod(env, thiz, mid, n, (*env)->NewStringUTF(env, msg));
	else
		(*env)->CallVoidMethod(env, thiz, mid, n);
}

static int run_ffmpeg(JNIEnv *env, jobject thiz, const char *in, const char *out) {
	char *argv[] = { "ffmpeg", "-nostdin", "-y", "-i", (char *) in, "-vn", "-f", "mp3", (char *) out, NULL };
	char line[1024], last[1024] = "ffmpeg failed";
	size_t n = 0;
	int fds[2], c, status, shown = -1, err;
	double total = 0, t;
	char *p;
	pid_t pid;
	posix_spawn_file_actions_t fa;

	if (pipe2(fds, O_CLOEXEC) != 0) {
		call(env, thiz, "executedError", "(ILjava/lang/String;)V", 1, strerror(errno));
		return 1;
	}
	posix_spawn_file_actions_init(&fa);
	posix_spawn_file_actions_addopen(&fa, 0, "/dev/null", O_RDONLY, 0);
	posix_spawn_file_actions_addopen(&fa, 1, "/dev/null", O_WRONLY, 0);
	posix_spawn_file_actions_adddup2(&fa, fds[1], 2);
	err = posix_spawnp(&pid, "ffmpeg", &fa, NULL, argv, environ);
	posix_spawn_file_actions_destroy(&fa);
	close(fds[1]);
	if (err != 0) {
		close(fds[0]);
		call(env, thiz, "executedError", "(ILjava/lang/String;)V", 127, strerror(err));
		return 127;
	}
	FILE *f = fdopen(fds[0], "r");
	do {
		c = getc(f);
		if (c != '\r' && c != '\n' && c != EOF) {
			if (n < sizeof line - 1)
				line[n++] = (char) c;
			continue;
		}
		if (n == 0)
			continue;
		line[n] = 0;
		n = 0;
		strcpy(last, line);
		if ((p = strstr(line, "Duration: ")) && total <= 0) {
			total = seconds(p + 10);
		} else if ((p = strstr(line, "time=")) && total > 0 && (t = seconds(p + 5)) >= 0) {
			int percent = t >= total ? 100 : (int) (t * 100 / total);
			if (percent != shown)
				call(env, thiz, "executedProgress", "(I)V", shown = percent, NULL);
		}
	} while (c != EOF);
	fclose(f);
	waitpid(pid, &status, 0);
	err = WIFEXITED(status) ? WEXITSTATUS(status) : 128 + WTERMSIG(status);
	if (err != 0)
		call(env, thiz, "executedError", "(ILjava/lang/String;)V", err, last);
	return err;
}

JNIEXPORT jint JNICALL Java_com_ellaria_media_MediaKitJni_execute(JNIEnv *env, jobject thiz, jobjectArray args) {
	jstring js[3] = { NULL, NULL, NULL };
	const char *arg[3] = { NULL, NULL, NULL };
	int i, result;

	for (i = 0; i < 3 && i < (*env)->GetArrayLength(env, args); i++) {
		js[i] = (jstring) (*env)->GetObjectArrayElement(env, args, i);
		if (js[i])
			arg[i] = (*env)->GetStringUTFChars(env, js[i], NULL);
	}
	if (arg[0] && strcmp(arg[0], "extracting_audio") == 0 && arg[1] && arg[2]) {
		result = run_ffmpeg(env, thiz, arg[1], arg[2]);
	} else {
		result = 1;
		call(env, thiz, "executedError", "(ILjava/lang/String;)V", result, "unsupported command");
	}
	for (i = 0; i < 3; i++)
		if (arg[i])
			(*env)->ReleaseStringUTFChars(env, js[i], arg[i]);
	return result;
}
