/*
 * Stand-in for the native library JCfiPointing, which can't be had here. It implements the native
 * methods of the DORSAZA classes with plain computations of its own (WGS84 Earth, no refraction,
 * no polar motion, no light time; README.md tells what it computes). This file: native handles,
 * errors and JNI access shared by the other files.
 */
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "jcfi.h"

static const char *const errmsg[] = { "no error", "object not initialised",
	"unknown mode, frame or type", "empty or short array", "file can't be read or written",
	"no solution", "value out of range" };
static const char *const elname[] = { "SatNomTransId", "SatTransId", "InstrTransId",
	"Attitude", "attitudeDefine", "DemId", "DEM generation", "AtmosId", "Target",
	"Target extra" };

/* ---- handles: CfiId.id holds a pointer to a struct that starts with hdr */

static hdr *obj_ptr(JNIEnv *env, jobject o)
{
	return o ? (hdr *) (intptr_t) getJ(env, o, "id") : NULL;
}

static void obj_set(JNIEnv *env, jobject o, hdr *h)
{
	setJ(env, o, "id", (jlong) (intptr_t) h);
}

/* frees the data of o; accepts an object with none */
void obj_erase(JNIEnv *env, jobject o)
{
	hdr *h = obj_ptr(env, o);
	if (!h)
		return;
	if (h->drop)
		h->drop(env, h);
	free(h);
	obj_set(env, o, NULL);
}

/* replaces the data of o by a new zeroed struct of the given kind */
hdr *obj_new(JNIEnv *env, jobject o, int kind, size_t size,
	void (*drop)(JNIEnv *, hdr *), void (*dup)(JNIEnv *, hdr *))
{
	hdr *h = calloc(1, size);
	obj_erase(env, o);
	h->kind = kind;
	h->size = size;
	h->drop = drop;
	h->dup = dup;
	obj_set(env, o, h);
	return h;
}

/* the data of o if it holds data of that kind, else NULL */
hdr *obj_find(JNIEnv *env, jobject o, int kind)
{
	hdr *h = obj_ptr(env, o);
	return h && h->kind == kind ? h : NULL;
}

/* the data of o if it holds data of that kind, else throws and gives NULL */
hdr *obj_get(JNIEnv *env, jobject o, int kind, int el)
{
	hdr *h = obj_find(env, o, kind);
	if (!h) {
		perr(env, el, E_NOINIT, 0, "the object holds no data of its kind");
		return NULL;
	}
	return h;
}

/* gives o its own copy of the data of other */
void obj_eq(JNIEnv *env, jobject o, jobject other)
{
	hdr *src = obj_ptr(env, other), *h;
	if (o == NULL || src == obj_ptr(env, o))
		return;
	obj_erase(env, o);
	if (!src)
		return;
	h = malloc(src->size);
	memcpy(h, src, src->size);
	if (h->dup)
		h->dup(env, h);
	obj_set(env, o, h);
}

/* CfiId field name of o takes a copy of the same field of other */
void eq_field(JNIEnv *env, jobject o, jobject other, const char *name, const char *sig)
{
	obj_eq(env, getL(env, o, name, sig), getL(env, other, name, sig));
}

/* the SatId that o was used with, or an empty one */
jobject sat_id(JNIEnv *env, jobject o)
{
	hdr *h = obj_ptr(env, o);
	return newobj(env, "DORSAZA/SatId", "(J)V", (jlong) (h ? h->sat : 0));
}

JNIEXPORT void JNICALL Java_DORSAZA_CfiId_eq(JNIEnv *env, jobject o, jobject other)
{
	obj_eq(env, o, other);
}

JNIEXPORT void JNICALL Java_DORSAZA_CfiId_eraseObject(JNIEnv *env, jobject o)
{
	obj_erase(env, o);
}

/* ---- errors */

void perr(JNIEnv *env, int el, int code, int cause, const char *fmt, ...)
{
	char msg[512];
	va_list ap;
	int n = snprintf(msg, sizeof msg, "%s: %s: ", elname[el], errmsg[code]);
	jlongArray causes;
	jlong c = cause;
	jobject e;
	if ((*env)->ExceptionCheck(env))
		return;
	causes = (*env)->NewLongArray(env, cause ? 1 : 0);
	va_start(ap, fmt);
	vsnprintf(msg + n, sizeof msg - n, fmt, ap);
	va_end(ap);
	if (cause)
		(*env)->SetLongArrayRegion(env, causes, 0, 1, &c);
	e = newobj(env, "DORSAZA/PointingError", "(Ljava/lang/String;JJ[J)V",
		(*env)->NewStringUTF(env, msg), (jlong) code, (jlong) el, causes);
	if (e)
		(*env)->Throw(env, e);
}

/* appends the error's code, then its causes' codes */
JNIEXPORT jobject JNICALL Java_DORSAZA_PointingError_getCodes(JNIEnv *env, jobject o, jobject trace)
{
	jlongArray causes = getL(env, o, "cause", "[J");
	int i, n = causes ? (*env)->GetArrayLength(env, causes) : 0;
	jlong c;
	if (!trace)
		trace = vnew(env);
	for (i = -1; i < n; i++) {
		if (i < 0)
			c = getJ(env, o, "code");
		else
			(*env)->GetLongArrayRegion(env, causes, i, 1, &c);
		vadd(env, trace, newobj(env, "java/lang/Long", "(J)V", c));
	}
	return trace;
}

/* appends the error's message, then its causes' messages */
JNIEXPORT jobject JNICALL Java_DORSAZA_PointingError_getMsg(JNIEnv *env, jobject o, jobject trace)
{
	jclass cls = (*env)->FindClass(env, "java/lang/Throwable");
	jmethodID get = (*env)->GetMethodID(env, cls, "getMessage", "()Ljava/lang/String;");
	jlongArray causes = getL(env, o, "cause", "[J");
	int i, n = causes ? (*env)->GetArrayLength(env, causes) : 0;
	jlong c;
	if (!trace)
		trace = vnew(env);
	vadd(env, trace, (*env)->CallObjectMethod(env, o, get));
	for (i = 0; i < n; i++) {
		(*env)->GetLongArrayRegion(env, causes, i, 1, &c);
		vadd(env, trace, (*env)->NewStringUTF(env,
			c > 0 && c <= E_VALUE ? errmsg[c] : "unknown error"));
	}
	return trace;
}

/* ---- JNI access */

static jfieldID fid(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	jclass cls = (*env)->GetObjectClass(env, o);
	return (*env)->GetFieldID(env, cls, name, sig);
}

jlong getJ(JNIEnv *env, jobject o, const char *name)
{
	return (*env)->GetLongField(env, o, fid(env, o, name, "J"));
}

jdouble getD(JNIEnv *env, jobject o, const char *name)
{
	return (*env)->GetDoubleField(env, o, fid(env, o, name, "D"));
}

jobject getL(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	return (*env)->GetObjectField(env, o, fid(env, o, name, sig));
}

void setJ(JNIEnv *env, jobject o, const char *name, jlong v)
{
	(*env)->SetLongField(env, o, fid(env, o, name, "J"), v);
}

void setL(JNIEnv *env, jobject o, const char *name, const char *sig, jobject v)
{
	(*env)->SetObjectField(env, o, fid(env, o, name, sig), v);
}

jobject newobj(JNIEnv *env, const char *cls, const char *sig, ...)
{
	jclass c = (*env)->FindClass(env, cls);
	jmethodID init;
	jobject o;
	va_list ap;
	if (!c || !(init = (*env)->GetMethodID(env, c, "<init>", sig)))
		return NULL;
	va_start(ap, sig);
	o = (*env)->NewObjectV(env, c, init, ap);
	va_end(ap);
	return o;
}

jobjectArray newarr(JNIEnv *env, const char *cls, int n)
{
	return (*env)->NewObjectArray(env, n, (*env)->FindClass(env, cls), NULL);
}

/* copies up to max elements of a; gives their count, -1 for a null array */
int darr(JNIEnv *env, jdoubleArray a, double *out, int max)
{
	int n;
	if (!a)
		return -1;
	n = (*env)->GetArrayLength(env, a);
	if (n > max)
		n = max;
	(*env)->GetDoubleArrayRegion(env, a, 0, n, out);
	return n;
}

jdoubleArray newdarr(JNIEnv *env, const double *v, int n)
{
	jdoubleArray a = (*env)->NewDoubleArray(env, n);
	(*env)->SetDoubleArrayRegion(env, a, 0, n, v);
	return a;
}

/* a double[3][3]; gives 0 when it is null or short */
int m33(JNIEnv *env, jobjectArray a, double m[3][3])
{
	int i;
	if (!a || (*env)->GetArrayLength(env, a) < 3)
		return 0;
	for (i = 0; i < 3; i++)
		if (darr(env, (*env)->GetObjectArrayElement(env, a, i), m[i], 3) < 3)
			return 0;
	return 1;
}

jobjectArray newm33(JNIEnv *env, const double m[3][3])
{
	jobjectArray a = newarr(env, "[D", 3);
	int i;
	for (i = 0; i < 3; i++)
		(*env)->SetObjectArrayElement(env, a, i, newdarr(env, m[i], 3));
	return a;
}

/* a malloc'ed copy of the double[] field name of o (NULL when empty), its length in n */
double *darrfield(JNIEnv *env, jobject o, const char *name, int *n)
{
	jdoubleArray a = getL(env, o, name, "[D");
	double *v;
	*n = a ? (*env)->GetArrayLength(env, a) : 0;
	if (*n == 0)
		return NULL;
	v = malloc(*n * sizeof *v);
	darr(env, a, v, *n);
	return v;
}

/* java.util.Vector */

static jmethodID vmeth(JNIEnv *env, const char *name, const char *sig)
{
	return (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/Vector"), name, sig);
}

int vsize(JNIEnv *env, jobject v)
{
	return v ? (*env)->CallIntMethod(env, v, vmeth(env, "size", "()I")) : 0;
}

jobject vget(JNIEnv *env, jobject v, int i)
{
	return (*env)->CallObjectMethod(env, v, vmeth(env, "get", "(I)Ljava/lang/Object;"), i);
}

static jmethodID nmeth(JNIEnv *env, const char *name, const char *sig)
{
	return (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Number"), name, sig);
}

/* element i of a Vector of numbers, 0 for a null element */
double vdouble(JNIEnv *env, jobject v, int i)
{
	jobject x = vget(env, v, i);
	return x ? (*env)->CallDoubleMethod(env, x, nmeth(env, "doubleValue", "()D")) : 0;
}

long vlong(JNIEnv *env, jobject v, int i)
{
	jobject x = vget(env, v, i);
	return x ? (*env)->CallLongMethod(env, x, nmeth(env, "longValue", "()J")) : 0;
}

jobject vnew(JNIEnv *env)
{
	return newobj(env, "java/util/Vector", "()V");
}

void vadd(JNIEnv *env, jobject v, jobject x)
{
	(*env)->CallBooleanMethod(env, v, vmeth(env, "add", "(Ljava/lang/Object;)Z"), x);
}
