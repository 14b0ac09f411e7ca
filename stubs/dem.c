/*
 * Stand-in for the native library JCfiPointing (see base.c): DemId, AtmosId and the DEM file
 * generation of PointingFunc. The DEM is a text format of the stand-in's own: a configuration file
 *	model <DEM model> ellipsoid <name> area <lonMin> <latMin> <lonMax> <latMax> [rad]
 *	size <nLat> <nLon> tile <cells a tile side> grid <grid file beside it>
 * and a grid file of nLat lines of nLon altitudes [m], from (latMin, lonMin) on.
 * The max-altitude file, <configuration>.max, has a line a tile: its latMin lonMin latMax lonMax
 * and highest altitude.
 */
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include "jcfi.h"
#include "DORSAZA_DemId.h"
#include "DORSAZA_AtmosId.h"
#include "DORSAZA_PointingFunc.h"

enum { ACE = 0 };				/* XPCFI_DEM_ACE_MODEL */
enum { ALL_DEM, DEM_SET };			/* XPCFI_ALL_DEM, XPCFI_DEM_SET */
enum { LOAD_TILE_SET, CLEAR_CACHE, FREE_CACHE, SET_MAX_SIZE };	/* XPCFI_* commands */
#define STEP (M_PI / 180)			/* grid step at most [rad] */
#define TILE 10					/* cells a tile side */

typedef struct {
	hdr h;
	long model, source;		/* as init gave them */
	long cmodel;			/* the configuration's */
	char ell[64], grid[512], dir[512];
	double area[4];			/* lonMin, latMin, lonMax, latMax */
	int nlat, nlon, tile;
	double *z;			/* the grid; NULL once the cache is freed */
	double load[4];			/* the loaded area; none when load[0] > load[2] */
	long maxsize;			/* bytes the loaded nodes may take, 0: no limit */
} dem;

static void dem_drop(JNIEnv *env, hdr *h)
{
	free(((dem *) h)->z);
}

static void dem_dup(JNIEnv *env, hdr *h)
{
	dem *d = (dem *) h;
	double *z = d->z;
	if (z) {
		d->z = malloc(d->nlat * d->nlon * sizeof *z);
		memcpy(d->z, z, d->nlat * d->nlon * sizeof *z);
	}
}

/* reads the grid of d; gives an E_* code */
static int read_grid(dem *d)
{
	char path[1100];
	FILE *f;
	int i, n = d->nlat * d->nlon;
	snprintf(path, sizeof path, "%s%s", d->dir, d->grid);
	if (!(f = fopen(path, "r")))
		return E_FILE;
	free(d->z);
	d->z = malloc(n * sizeof *d->z);
	for (i = 0; i < n && fscanf(f, "%lf", d->z + i) == 1; i++)
		;
	fclose(f);
	memcpy(d->load, d->area, sizeof d->area);
	return i == n ? 0 : E_FILE;
}

/* reads the configuration file conf and its grid into d */
static int read_dem(const char *conf, dem *d)
{
	FILE *f = fopen(conf, "r");
	const char *slash = strrchr(conf, '/');
	int n;
	if (!f)
		return E_FILE;
	n = fscanf(f, "model %ld ellipsoid %63s area %lf %lf %lf %lf size %d %d tile %d grid %511s",
		&d->cmodel, d->ell, d->area, d->area + 1, d->area + 2, d->area + 3, &d->nlat,
		&d->nlon, &d->tile, d->grid);
	fclose(f);
	if (n != 10 || d->nlat < 2 || d->nlon < 2 || d->tile < 1)
		return E_FILE;
	snprintf(d->dir, sizeof d->dir, "%.*s", slash ? (int) (slash - conf + 1) : 0, conf);
	return read_grid(d);
}

/* altitude of d at lat, lon, interpolated in the loaded area */
static int alt(const dem *d, double lat, double lon, double *h)
{
	double dlat = (d->area[3] - d->area[1]) / (d->nlat - 1);
	double dlon = (d->area[2] - d->area[0]) / (d->nlon - 1), x, y;
	int i, j;
	lon = d->area[0] + fmod(fmod(lon - d->area[0], 2 * M_PI) + 2 * M_PI, 2 * M_PI);
	if (!d->z || lat < d->load[1] || lat > d->load[3] || lon < d->load[0] || lon > d->load[2])
		return E_VALUE;
	y = (lat - d->area[1]) / dlat;
	x = (lon - d->area[0]) / dlon;
	i = y >= d->nlat - 1 ? d->nlat - 2 : (int) y;
	j = x >= d->nlon - 1 ? d->nlon - 2 : (int) x;
	y -= i;
	x -= j;
	*h = (1 - y) * ((1 - x) * d->z[i * d->nlon + j] + x * d->z[i * d->nlon + j + 1])
		+ y * ((1 - x) * d->z[(i + 1) * d->nlon + j] + x * d->z[(i + 1) * d->nlon + j + 1]);
	return 0;
}

int dem_alt(JNIEnv *env, jobject o, double lat, double lon, double *h)
{
	dem *d = (dem *) obj_find(env, o, K_DEM);
	return d ? alt(d, lat, lon, h) : E_NOINIT;
}

/* ---- DemId */

JNIEXPORT void JNICALL Java_DORSAZA_DemId_init(JNIEnv *env, jobject o, jlong model, jlong source,
	jstring file)
{
	const char *name;
	dem d = { .model = model, .source = source };
	int err;
	if (model != ACE)
		return perr(env, EL_DEM, E_MODE, 0, "DEM model %ld", (long) model);
	if (!file)
		return perr(env, EL_DEM, E_FILE, 0, "no file given");
	name = (*env)->GetStringUTFChars(env, file, NULL);
	if ((err = read_dem(name, &d))) {
		free(d.z);
		perr(env, EL_DEM, err, 0, "%s", name);
	} else {
		dem *n = (dem *) obj_new(env, o, K_DEM, sizeof d, dem_drop, dem_dup);
		d.h = n->h;
		*n = d;
	}
	(*env)->ReleaseStringUTFChars(env, file, name);
}

JNIEXPORT void JNICALL Java_DORSAZA_DemId_finalize(JNIEnv *env, jobject o)
{
	obj_erase(env, o);
}

JNIEXPORT jdouble JNICALL Java_DORSAZA_DemId_compute(JNIEnv *env, jobject o, jobject model,
	jdouble lat, jdouble lon)
{
	dem *d = (dem *) obj_get(env, o, K_DEM, EL_DEM);
	double h = 0;
	if (d && alt(d, lat, lon, &h))
		perr(env, EL_DEM, E_VALUE, 0, "latitude %g, longitude %g outside the loaded area", lat,
			lon);
	return h;
}

JNIEXPORT jobject JNICALL Java_DORSAZA_DemId_getInfo(JNIEnv *env, jobject o, jobject model,
	jdouble lat, jdouble lon)
{
	dem *d;
	Java_DORSAZA_DemId_compute(env, o, model, lat, lon);
	d = (dem *) obj_find(env, o, K_DEM);
	return (*env)->ExceptionCheck(env) ? NULL : newobj(env, "DORSAZA/DemInfo", "(JJ)V",
		(jlong) d->model, (jlong) d->source);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_DemId_satId(JNIEnv *env, jobject o)
{
	return sat_id(env, o);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_DemId_getData(JNIEnv *env, jobject o)
{
	dem *d = (dem *) obj_get(env, o, K_DEM, EL_DEM);
	if (!d)
		return NULL;
	return newobj(env, "DORSAZA/DemConfFile",
		"(JLjava/lang/String;LDORSAZA/LatLonArea;JJJLjava/lang/String;)V", (jlong) d->cmodel,
		(*env)->NewStringUTF(env, d->ell), newobj(env, "DORSAZA/LatLonArea", "(DDDD)V",
		d->area[0], d->area[1], d->area[2], d->area[3]), (jlong) d->nlat, (jlong) d->nlon,
		(jlong) d->tile, (*env)->NewStringUTF(env, d->grid));
}

JNIEXPORT void JNICALL Java_DORSAZA_DemId_configure(JNIEnv *env, jobject o, jobject c)
{
	dem *d = (dem *) obj_get(env, o, K_DEM, EL_DEM);
	jobject a = c ? getL(env, c, "area", "LDORSAZA/LatLonArea;") : NULL;
	long cmd = c ? getJ(env, c, "command") : -1;
	double l[4];
	int i, err;
	if (!d)
		return;
	if (cmd == LOAD_TILE_SET) {
		if (!a)
			return perr(env, EL_DEM, E_VALUE, 0, "no area given");
		l[0] = fmax(getD(env, a, "lonMin"), d->area[0]);
		l[1] = fmax(getD(env, a, "latMin"), d->area[1]);
		l[2] = fmin(getD(env, a, "lonMax"), d->area[2]);
		l[3] = fmin(getD(env, a, "latMax"), d->area[3]);
		i = (int) ((l[2] - l[0]) / (d->area[2] - d->area[0]) * d->nlon + 2)
			* (int) ((l[3] - l[1]) / (d->area[3] - d->area[1]) * d->nlat + 2);
		if (l[0] > l[2] || l[1] > l[3])
			return perr(env, EL_DEM, E_VALUE, 0, "area outside the DEM");
		if (d->maxsize > 0 && i * (long) sizeof(double) > d->maxsize)
			return perr(env, EL_DEM, E_VALUE, 0, "%d nodes exceed the cache", i);
		if (!d->z && (err = read_grid(d)))
			return perr(env, EL_DEM, err, 0, "%s%s", d->dir, d->grid);
		memcpy(d->load, l, sizeof l);
	} else if (cmd == CLEAR_CACHE || cmd == FREE_CACHE) {
		d->load[0] = 1;
		d->load[2] = 0;
		if (cmd == FREE_CACHE) {
			free(d->z);
			d->z = NULL;
		}
	} else if (cmd == SET_MAX_SIZE)
		d->maxsize = getJ(env, c, "maxCacheSize");
	else
		perr(env, EL_DEM, E_MODE, 0, "command %ld", cmd);
}

/* ---- PointingFunc: DEM generation */

static const struct {
	const char *name;
	double a, rf;			/* semi-major axis [m], inverse flattening */
} ellipsoids[] = { { "WGS84", WGS_A, 298.257223563 }, { "GRS80", 6378137, 298.257222101 },
	{ "WGS72", 6378135, 298.26 }, { "INTERNATIONAL", 6378388, 297 },
	{ "CLARKE1866", 6378206.4, 294.9786982 }, { "BESSEL1841", 6377397.155, 299.1528128 },
	{ "KRASSOVSKY", 6378245, 298.3 } };

/* height over WGS84, along its normal, of the ellipsoid e at lat, lon */
static double ell_height(int e, double lat, double lon)
{
	double p[3], n[3], t[2], a = ellipsoids[e].a;
	geod2ef(lat, lon, 0, WGS_A, WGS_F, p);
	geod2ef(lat, lon, 1, WGS_A, WGS_F, n);
	axpy(-1, p, n, n);
	meet(p, n, a, a * (1 - 1 / ellipsoids[e].rf), t);
	return fabs(t[0]) < fabs(t[1]) ? t[0] : t[1];
}

JNIEXPORT void JNICALL Java_DORSAZA_PointingFunc_genDemAltitudesFromEllipsoid(JNIEnv *env,
	jclass cls, jstring jdir, jlong type, jstring jell, jobject opt)
{
	const char *dir, *ell;
	long set = opt ? getJ(env, opt, "setType") : -1;
	double ar[4] = { -M_PI, -M_PI / 2, M_PI, M_PI / 2 };
	int e, i, j, nlat, nlon;
	char path[1100];
	FILE *f;
	if (type != ACE || set < ALL_DEM || set > DEM_SET)
		return perr(env, EL_DEM_GEN, E_MODE, 0, "DEM model %ld, set type %ld", (long) type,
			set);
	if (!jdir || !jell)
		return perr(env, EL_DEM_GEN, E_VALUE, 0, "no directory or ellipsoid given");
	ell = (*env)->GetStringUTFChars(env, jell, NULL);
	for (e = 0; e < (int) (sizeof ellipsoids / sizeof *ellipsoids); e++)
		if (!strcasecmp(ell, ellipsoids[e].name))
			break;
	(*env)->ReleaseStringUTFChars(env, jell, ell);
	if (e == sizeof ellipsoids / sizeof *ellipsoids)
		return perr(env, EL_DEM_GEN, E_MODE, 0, "unknown ellipsoid");
	if (set == DEM_SET) {
		ar[0] = getD(env, opt, "lonMin");
		ar[1] = getD(env, opt, "latMin");
		ar[2] = getD(env, opt, "lonMax");
		ar[3] = getD(env, opt, "latMax");
		if (!(ar[0] < ar[2] && ar[1] < ar[3] && ar[1] >= -M_PI / 2 && ar[3] <= M_PI / 2))
			return perr(env, EL_DEM_GEN, E_VALUE, 0, "area");
	}
	nlat = (int) ceil((ar[3] - ar[1]) / STEP - 1e-9) + 1;
	nlon = (int) ceil((ar[2] - ar[0]) / STEP - 1e-9) + 1;
	dir = (*env)->GetStringUTFChars(env, jdir, NULL);
	for (i = 0; i < 2; i++) {
		snprintf(path, sizeof path, "%s/dem.%s", dir, i ? "grid" : "conf");
		if (!(f = fopen(path, "w")))
			break;
		if (i == 0)
			fprintf(f, "model %ld\nellipsoid %s\narea %.17g %.17g %.17g %.17g\nsize %d %d\n"
				"tile %d\ngrid dem.grid\n", (long) type, ellipsoids[e].name, ar[0], ar[1],
				ar[2], ar[3], nlat, nlon, TILE);
		for (j = 0; i && j < nlat * nlon; j++)
			fprintf(f, "%.6f%c", ell_height(e, ar[1] + (ar[3] - ar[1]) * (j / nlon) / (nlat - 1),
				ar[0] + (ar[2] - ar[0]) * (j % nlon) / (nlon - 1)), j % nlon < nlon - 1 ? ' ' : '\n');
		fclose(f);
		if (getJ(env, opt, "verbose"))
			printf("genDemAltitudesFromEllipsoid: wrote %s\n", path);
	}
	if (i < 2)
		perr(env, EL_DEM_GEN, E_FILE, 0, "%s", path);
	(*env)->ReleaseStringUTFChars(env, jdir, dir);
}

JNIEXPORT void JNICALL Java_DORSAZA_PointingFunc_genMaxAltFile(JNIEnv *env, jclass cls,
	jstring jdem)
{
	dem d = { 0 };
	const char *name = jdem ? (*env)->GetStringUTFChars(env, jdem, NULL) : NULL;
	char path[1100];
	FILE *f = NULL;
	double dlat, dlon, m;
	int i, j, k, l, err = name ? read_dem(name, &d) : E_FILE;
	if (!err) {
		snprintf(path, sizeof path, "%s.max", name);
		err = (f = fopen(path, "w")) ? 0 : E_FILE;
	}
	if (err)
		perr(env, EL_DEM_GEN, err, 0, "%s", name ? name : "no file given");
	dlat = (d.area[3] - d.area[1]) / (d.nlat - 1);
	dlon = (d.area[2] - d.area[0]) / (d.nlon - 1);
	for (i = 0; f && i < d.nlat - 1; i += d.tile)
		for (j = 0; j < d.nlon - 1; j += d.tile) {
			m = -HUGE_VAL;
			for (k = i; k <= i + d.tile && k < d.nlat; k++)
				for (l = j; l <= j + d.tile && l < d.nlon; l++)
					m = fmax(m, d.z[k * d.nlon + l]);
			fprintf(f, "%.17g %.17g %.17g %.17g %.6f\n", d.area[1] + i * dlat,
				d.area[0] + j * dlon, fmin(d.area[1] + (i + d.tile) * dlat, d.area[3]),
				fmin(d.area[0] + (j + d.tile) * dlon, d.area[2]), m);
		}
	if (f)
		fclose(f);
	free(d.z);
	if (name)
		(*env)->ReleaseStringUTFChars(env, jdem, name);
}

/* ---- AtmosId: the user file has a line a level, its altitude [m] first */

typedef struct {
	hdr h;
	long model, source;
	double top;			/* highest altitude of the user file [m] */
} atmos;

double atmos_top(JNIEnv *env, jobject o)
{
	atmos *a = (atmos *) obj_find(env, o, K_ATMOS);
	return a ? a->top : 0;
}

JNIEXPORT void JNICALL Java_DORSAZA_AtmosId_init(JNIEnv *env, jobject o, jlong model,
	jlong source, jstring file)
{
	const char *name = file ? (*env)->GetStringUTFChars(env, file, NULL) : NULL;
	FILE *f = name && *name ? fopen(name, "r") : NULL;
	char line[512];
	double h, top = -HUGE_VAL;
	atmos *a;
	while (f && fgets(line, sizeof line, f))
		if (line[0] != '#' && sscanf(line, "%lf", &h) == 1)
			top = fmax(top, h);
	if (f)
		fclose(f);
	if (!f || top == -HUGE_VAL)
		perr(env, EL_ATMOS, E_FILE, 0, "%s", name ? name : "no file given");
	else {
		a = (atmos *) obj_new(env, o, K_ATMOS, sizeof *a, NULL, NULL);
		a->model = model;
		a->source = source;
		a->top = top;
	}
	if (name)
		(*env)->ReleaseStringUTFChars(env, file, name);
}

JNIEXPORT void JNICALL Java_DORSAZA_AtmosId_finalize(JNIEnv *env, jobject o)
{
	obj_erase(env, o);
}

JNIEXPORT jobject JNICALL Java_DORSAZA_AtmosId_satId(JNIEnv *env, jobject o)
{
	return sat_id(env, o);
}

/* the stand-in has no standard atmosphere: its highest altitude is 0 */
JNIEXPORT jobject JNICALL Java_DORSAZA_AtmosId_getData(JNIEnv *env, jobject o)
{
	atmos *a = (atmos *) obj_get(env, o, K_ATMOS, EL_ATMOS);
	return a ? newobj(env, "DORSAZA/AtmosIdData", "(DD)V", 0.0, a->top) : NULL;
}
