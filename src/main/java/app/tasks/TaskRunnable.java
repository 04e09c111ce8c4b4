/*
 * Runs one of many unrelated deferred jobs chosen by the kind value, using three untyped slots
 * (owner, payload, target) that each branch casts to the types it needs. The two constructors
 * differ only in argument order, so a caller must put each object in the slot its branch reads.
 * Some branches work together through this class: kind 2 runs a Callable and posts a new kind 1
 * instance to a Handler, which then passes the result to a consumer on that Handler's thread.
 * Kinds 7 and 8 cover starting a worker and reading a finished result into the same kind of
 * wrapper. Kinds 21 and 22 perform the same instance id lookup: one returns the id through a
 * waited-on AtomicReference and the other through a listener.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.core.v0_2;
import androidx.fragment.app.l_2;
import androidx.fragment.app.m1_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.q0_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.futures.i_2;
import androidx.work.p_2;

import callbacks.ValueConsumer;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.internal.mlkit_vision_barcode.a6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.l1_2;
import com.google.android.gms.measurement.internal.a5_2;
import com.google.android.gms.measurement.internal.f3_2;
import com.google.android.gms.measurement.internal.g3_2;
import com.google.android.gms.measurement.internal.h3_2;
import com.google.android.gms.measurement.internal.j4_2;
import com.google.android.gms.measurement.internal.k2_2;
import com.google.android.gms.measurement.internal.k5_2;
import com.google.android.gms.measurement.internal.l2_2;
import com.google.android.gms.measurement.internal.l3_2;
import com.google.android.gms.measurement.internal.l5_2;
import com.google.android.gms.measurement.internal.n_2;
import com.google.android.gms.measurement.internal.o2_2;
import com.google.android.gms.measurement.internal.o5_2;
import com.google.android.gms.measurement.internal.p3_2;
import com.google.android.gms.measurement.internal.q3_2;
import com.google.android.gms.measurement.internal.q5_2;
import com.google.android.gms.measurement.internal.t2_2;
import com.google.android.gms.measurement.internal.u2_2;
import com.google.android.gms.measurement.internal.u3_2;
import com.google.android.gms.measurement.internal.v2_2;
import com.google.android.gms.measurement.internal.y2_2;
import com.google.android.gms.measurement.internal.y4_2;

import constraints.ConstraintTrackingScheduler;

import fonts.TypefaceRequest;

import futures.FutureResult;

import holders.ValueTriple;

import io.reactivex.internal.disposables.SequentialDisposable;

import ipc.BinderProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import lifecycle.LifecycleFragmentHost;
import lifecycle.LifecycleHelper;

import mapping.ValueMapper;

import okio.q_2;

import rescheduling.RescheduleTask;

import specs.WorkSpecEntry;

import widgets.ViewHandler;

import work.BillingFragment;
import work.ExecutionListener;
import work.SchedulerDispatcher;
import work.UploadJobHelper;
import work.WorkManagerCore;

/**
 * Runnable that performs one of several small deferred tasks, selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
	/**
	 * Chooses the branch of run; any value without its own case, including negatives, falls to the
	 * default branch.
	 */
	public final int kind;
	/**
	 * What owner, payload and target hold depends on kind; run casts them to the types its branch
	 * needs, so an object in the wrong slot for its kind fails with ClassCastException when that
	 * branch runs.
	 */
	public final Object owner;
	public final Object payload;
	public final Object target;

	/**
	 * Runs the chosen branch on the calling thread; some branches pass work elsewhere, such as
	 * kind 2 posting to a Handler or kind 5 queuing a Runnable.
	 */
	@Override
	public final void run() {
		switch (this.kind) {
			case 7: {
				// The owner future must finish before the worker starts, because get blocks until
				// then. If get throws, for example because that future was cancelled, the catch
				// passes the throwable to resultFuture through j and startWork is never called.
				// Otherwise innerFuture is stored on the wrapper before it is passed to
				// resultFuture through k.
				Object resultFuture = this.payload;
				Object wrapper = this.target;
				try {
					((FutureResult) this.owner).get();
					p_2 logger = p_2.c();
					int tag = BillingFragment.LOG_TAG;
					String.format("Starting work for %s", ((BillingFragment) wrapper).spec.id);
					logger.a();
					((BillingFragment) wrapper).innerFuture = ((BillingFragment) wrapper).worker.startWork();
					((i_2) resultFuture).k(((BillingFragment) wrapper).innerFuture);
				} catch (Throwable throwable) {
					((i_2) resultFuture).j(throwable);
				}
				return;
			}
			case 8: {
				// Every exit passes through the finally block, including the early returns for a
				// null or cancelled result, so onWorkFinished runs once per run of this branch.
				Object workName = this.payload;
				Object wrapper = this.target;
				try {
					// InterruptedException and ExecutionException both land here so that one
					// logging block reports either; cancellation is logged separately and returns
					// first.
					Exception failure;
					try {
						// If the owner future is not yet complete, get blocks the calling thread
						// until it is.
						androidx.work.o result = (androidx.work.o) ((i_2) this.owner).get();
						// A null result is only logged; wrapper.result keeps whatever value it
						// held before.
						if (result == null) {
							p_2 logger = p_2.c();
							int tag = BillingFragment.LOG_TAG;
							String.format("%s returned a null result. Treating it as a failure.", ((BillingFragment) wrapper).spec.id);
							logger.b();
							return;
						}
						p_2 logger = p_2.c();
						int tag = BillingFragment.LOG_TAG;
						String.format("%s returned a %s result.", ((BillingFragment) wrapper).spec.id, result);
						logger.a();
						((BillingFragment) wrapper).result = result;
						return;
					}
					catch (CancellationException cancellationException) {
						p_2 logger = p_2.c();
						int tag = BillingFragment.LOG_TAG;
						String.format("%s was cancelled", (String) workName);
						logger.e(cancellationException);
						return;
					}
					catch (InterruptedException interruptedException) {
						failure = interruptedException;
					}
					catch (ExecutionException executionException) {
						failure = executionException;
					}
					p_2 logger = p_2.c();
					int tag = BillingFragment.LOG_TAG;
					String.format("%s failed because it threw an exception/error", (String) workName);
					logger.b(failure);
				}
				finally {
					((BillingFragment) wrapper).onWorkFinished();
				}
				return;
			}
			case 3: {
				List list = (List) this.owner;
				m1_2 item = (m1_2) this.payload;
				// The contains check makes a second run for the same item do nothing;
				// List.remove(Object) removes only the first equal entry, and m_2.i is called only
				// after that removal.
				if (list.contains(item)) {
					list.remove(item);
					((m_2) this.target).getClass();
					m_2.i(item);
				}
				return;
			}
			case 4: {
				((l_2) this.owner).a();
				if (q0_2.I(2)) {
					Objects.toString((m1_2) this.payload);
				}
				return;
			}
			case 21: {
				// The whole branch holds the reference's monitor, which notify requires, and the
				// finally block wakes a waiter on every exit: denied consent, missing binder,
				// RemoteException or success.
				AtomicReference reference = (AtomicReference) this.owner;
				synchronized (reference) {
					try {
						y4_2 service = (y4_2) this.target;
						f3_2 settings = ((q3_2) service.e).z;
						q3_2.j(settings);
						// The false branch logs that analytics storage consent was denied, so this
						// test gates the lookup; on denial the stored id copies and the reference
						// are all cleared to null.
						if (settings.w().f()) {
							o2_2 binder = service.w;
							// With no binder nothing is stored; the reference keeps its prior
							// value and the waiter is still notified.
							if (binder == null) {
								v2_2 logger = ((q3_2) service.e).C;
								q3_2.l(logger);
								logger.y.b("Failed to get app instance id");
								return;
							}
							org.apache.commons.beanutils.c_2.i((q5_2) this.payload);
							// The id is written to the reference before being read back, so a null
							// from the binder reaches the waiter as null while the stored copies
							// are left unchanged.
							reference.set(binder.n((q5_2) this.payload));
							String appInstanceId = (String) reference.get();
							if (appInstanceId != null) {
								j4_2 storage = ((q3_2) service.e).T;
								q3_2.k(storage);
								storage.z.set(appInstanceId);
								f3_2 currentSettings = ((q3_2) service.e).z;
								q3_2.j(currentSettings);
								currentSettings.y.d(appInstanceId);
							}
							// B runs after every successful binder call, whether or not the
							// returned id was null.
							service.B();
							return;
						}
						v2_2 logger = ((q3_2) service.e).C;
						q3_2.l(logger);
						logger.L.b("Analytics storage consent denied; will not get app instance id");
						j4_2 storage = ((q3_2) service.e).T;
						q3_2.k(storage);
						storage.z.set(null);
						f3_2 currentSettings = ((q3_2) service.e).z;
						q3_2.j(currentSettings);
						currentSettings.y.d(null);
						reference.set(null);
					}
					catch (RemoteException remoteException) {
						v2_2 logger = ((q3_2) ((y4_2) this.target).e).C;
						q3_2.l(logger);
						logger.y.c(remoteException, "Failed to get app instance id");
					}
					finally {
						// Wakes the thread waiting for the app instance id.
						reference.notify();
					}
				}
				return;
			}
			case 22: {
				y4_2 service = (y4_2) this.target;
				// Performs the same lookup as kind 21, but the result goes to the listener in
				// payload instead of a shared reference, and the q5_2 argument is read from owner
				// here rather than payload.
				String appInstanceId = null;
				try {
					f3_2 settings = ((q3_2) service.e).z;
					q3_2.j(settings);
					if (!settings.w().f()) {
						v2_2 logger = ((q3_2) service.e).C;
						q3_2.l(logger);
						logger.L.b("Analytics storage consent denied; will not get app instance id");
						j4_2 storage = ((q3_2) service.e).T;
						q3_2.k(storage);
						storage.z.set(null);
						f3_2 currentSettings = ((q3_2) service.e).z;
						q3_2.j(currentSettings);
						currentSettings.y.d(null);
						return;
					}
					o2_2 binder = service.w;
					if (binder == null) {
						v2_2 logger = ((q3_2) service.e).C;
						q3_2.l(logger);
						logger.y.b("Failed to get app instance id");
						return;
					}
					org.apache.commons.beanutils.c_2.i((q5_2) this.owner);
					appInstanceId = binder.n((q5_2) this.owner);
					// A null id from the binder is still delivered to the listener, but it does
					// not overwrite the stored copies.
					if (appInstanceId != null) {
						j4_2 storage = ((q3_2) service.e).T;
						q3_2.k(storage);
						storage.z.set(appInstanceId);
						f3_2 currentSettings = ((q3_2) service.e).z;
						q3_2.j(currentSettings);
						currentSettings.y.d(appInstanceId);
					}
					service.B();
				}
				catch (RemoteException remoteException) {
					v2_2 logger = ((q3_2) service.e).C;
					q3_2.l(logger);
					logger.y.c(remoteException, "Failed to get app instance id");
				}
				finally {
					// The listener always receives a result, null on failure.
					o5_2 utils = ((q3_2) service.e).L;
					q3_2.j(utils);
					utils.N(appInstanceId, (k0_2) this.payload);
				}
				return;
			}
			case 0: {
				TypefaceRequest request = (TypefaceRequest) this.owner;
				Typeface typeface = (Typeface) this.payload;
				// The callback may be unset; in that case the typeface is dropped without error.
				l1_2 callback = (l1_2) request.callback;
				if (callback != null) {
					callback.g(typeface);
				}
				return;
			}
			// Kind 2 posts this kind to a Handler, so accept runs on that Handler's thread with
			// the callable's result, or null if the callable threw.
			case 1: {
				((ValueConsumer) this.owner).accept(this.payload);
				return;
			}
			case 17: {
				u3_2 wrapper = (u3_2) this.target;
				// wrapper.c.d() is called before the write in each of kinds 17, 19 and 20.
				wrapper.c.d();
				com.google.android.gms.measurement.internal.b property = (com.google.android.gms.measurement.internal.b) this.owner;
				// Branches on the property's current value: null goes to n and anything else to q,
				// each with the same app info from payload.
				Object value = property.u.c();
				if (value == null) {
					wrapper.c.n(property, (q5_2) this.payload);
				} else {
					wrapper.c.q(property, (q5_2) this.payload);
				}
				return;
			}
			case 19: {
				u3_2 wrapper = (u3_2) this.target;
				wrapper.c.d();
				wrapper.c.j((n_2) this.owner, (String) this.payload);
				return;
			}
			case 18: {
				u3_2 wrapper = (u3_2) this.target;
				n_2 event = (n_2) this.owner;
				wrapper.getClass();
				// A "_cmp" event whose "_cis" parameter is "referrer broadcast" or "referrer API"
				// is logged as filtered and replaced by a "_cmpx" event with the same parameters
				// and other fields. For example, "_cmp" with "_cis" set to "referrer API"
				// continues as "_cmpx", while a "_cmp" with no parameters passes unchanged.
				if ("_cmp".equals(event.c)) {
					com.google.android.gms.measurement.internal.m_2 eventParams = event.e;
					if (eventParams != null && eventParams.c.size() != 0) {
						String source = eventParams.c.getString("_cis");
						if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
							v2_2 logger = wrapper.c.c();
							String description = event.toString();
							logger.M.c(description, "Event has been filtered ");
							event = new n_2("_cmpx", event.e, event.u, event.v);
						}
					}
				}
				// eventName is read after the rename, so later logs and the name lookup use
				// "_cmpx" for filtered events.
				String eventName = event.c;
				k8_2.b();
				com.google.android.gms.measurement.internal.d_2 config = wrapper.c.K();
				k2_2 eesFlag = l2_2.p0_2;
				boolean eesEnabled = config.z(null, eesFlag);
				// With the flag off, or when configStore.w reports no config for the app, the
				// event goes to d unchanged.
				if (eesEnabled) {
					q5_2 appInfo = (q5_2) this.payload;
					k5_2 service = wrapper.c;
					l3_2 configStore = service.c;
					y2_2 serializer = service.y;
					k5_2.I(configStore);
					if (!configStore.w(appInfo.c)) {
						wrapper.d(event, appInfo);
					} else {
						t2_2 debugLog = service.c().Q;
						String appId = appInfo.c;
						debugLog.c(appId, "EES config found for");
						l3_2 engineStore = service.c;
						k5_2.I(engineStore);
						k8_2.b();
						f0_2 engine = null;
						// The engine is looked up only when the flag also holds for this store and
						// the app id is non-empty; otherwise engine stays null and the event is
						// sent unchanged after a "not loaded" log.
						if (((q3_2) engineStore.e).y.z(null, eesFlag) && !TextUtils.isEmpty(appId)) {
							engine = (f0_2) engineStore.E.b(appId);
						}
						if (engine != null) {
							ValueTriple results;
							// The labeled block separates success from fallback: break is taken
							// only when engine.b returns true. A false return or a zzd error falls
							// through to log "EES was not applied" and send the original event.
							evaluation: {
								try {
									results = engine.c;
									k5_2.I(serializer);
									HashMap map = serializer.Q(event.e.c(), true);
									String mappedName = q_2.A(eventName, a6_2.c, a6_2.a);
									// If the name lookup returns null, the original event name is
									// used.
									String name = mappedName == null ? eventName : mappedName;
									if (engine.b(new com.google.android.gms.internal.measurement.b(name, event.v, map))) {
										break evaluation;
									}
								}
								catch (zzd error) {
									service.c().y.d(appInfo.e, eventName, "EES error. appId, eventName");
								}
								service.c().Q.c(eventName, "EES was not applied to event");
								wrapper.d(event, appInfo);
								return;
							}
							ValueTriple current = engine.c;
							// When the engine's second and first values differ, the edited event
							// from results.second is serialized and sent in place of the original;
							// when they are equal, the original is sent.
							if (!((com.google.android.gms.internal.measurement.b) current.second)
									.equals((com.google.android.gms.internal.measurement.b) current.first)) {
								service.c().Q.c(eventName, "EES edited event");
								k5_2.I(serializer);
								wrapper.d(serializer.J((com.google.android.gms.internal.measurement.b) results.second), appInfo);
							} else {
								wrapper.d(event, appInfo);
							}
							// Each event in the engine's created list is then serialized and sent
							// after the main event, with the same app info.
							if (!((List) engine.c.third).isEmpty()) {
								for (com.google.android.gms.internal.measurement.b created : (List<com.google.android.gms.internal.measurement.b>) results.third) {
									v2_2 logger = service.c();
									String createdName = created.a;
									logger.Q.c(createdName, "EES logging created event");
									k5_2.I(serializer);
									wrapper.d(serializer.J(created), appInfo);
								}
							}
						} else {
							service.c().Q.c(appId, "EES not loaded for");
							wrapper.d(event, appInfo);
						}
					}
				} else {
					wrapper.d(event, (q5_2) this.payload);
				}
				return;
			}
			case 16: {
				u3_2 wrapper = (u3_2) this.owner;
				// The parameters are copied before filtering, so removals never touch the caller's
				// Bundle; null or empty input saves an empty parameter set.
				String appId = (String) this.payload;
				Bundle parameters = (Bundle) this.target;
				com.google.android.gms.measurement.internal.h_2 store = wrapper.c.u;
				k5_2.I(store);
				store.q();
				store.r();
				q3_2 measurement = (q3_2) store.e;
				org.apache.commons.beanutils.c_2.f(appId);
				org.apache.commons.beanutils.c_2.f("dep");
				TextUtils.isEmpty("");
				com.google.android.gms.measurement.internal.m_2 eventParams;
				if (parameters != null && !parameters.isEmpty()) {
					Bundle copy = new Bundle(parameters);
					Iterator<String> iterator = copy.keySet().iterator();
					while (iterator.hasNext()) {
						String name = iterator.next();
						// Entries with a null name, or whose value utils.u turns into null, are
						// logged and removed through the iterator, which lets the loop drop keys
						// while walking them; kept values are written back through G.
						if (name == null) {
							v2_2 logger = measurement.C;
							q3_2.l(logger);
							logger.y.b("Param name can't be null");
							iterator.remove();
							continue;
						}
						o5_2 utils = measurement.L;
						q3_2.j(utils);
						Object value = utils.u(copy.get(name), name);
						if (value == null) {
							v2_2 logger = measurement.C;
							q3_2.l(logger);
							String displayName = measurement.M.e(name);
							logger.E.c(displayName, "Param value can't be null");
							iterator.remove();
							continue;
						}
						o5_2 valueUtils = measurement.L;
						q3_2.j(valueUtils);
						valueUtils.G(copy, name, value);
					}
					eventParams = new com.google.android.gms.measurement.internal.m_2(copy);
				} else {
					eventParams = new com.google.android.gms.measurement.internal.m_2(new Bundle());
				}
				y2_2 serializer = store.u.y;
				k5_2.I(serializer);
				e2_2 builder = f2_2.r();
				// When u is set, d runs and the flag is cleared before the builder is changed.
				if (builder.u) {
					builder.d();
					builder.u = false;
				}
				f2_2.D(0L, (f2_2) builder.e);
				// Each remaining parameter becomes one entry holding its name and a value written
				// by serializer.R.
				for (String name : eventParams.c.keySet()) {
					i2_2 param = j2_2.r();
					param.j(name);
					Object value = eventParams.c.get(name);
					org.apache.commons.beanutils.c_2.i(value);
					serializer.R(param, value);
					builder.j(param);
				}
				byte[] data = ((f2_2) builder.a()).d();
				v2_2 logger = measurement.C;
				q3_2.l(logger);
				String displayAppId = measurement.M.d(appId);
				Integer dataSize = data.length;
				logger.Q.d(displayAppId, dataSize, "Saving default event parameters, appId, data size");
				ContentValues values = new ContentValues();
				values.put("app_id", appId);
				values.put("parameters", data);
				try {
					// Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
					// conflicts on a unique constraint is replaced rather than kept. A -1 return
					// and a SQLiteException are both only logged and never rethrown.
					if (store.L().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
						v2_2 errorLogger = measurement.C;
						q3_2.l(errorLogger);
						errorLogger.y.c(v2_2.z(appId), "Failed to insert default event parameters (got -1). appId");
					}
				}
				catch (SQLiteException sqliteException) {
					v2_2 errorLogger = measurement.C;
					q3_2.l(errorLogger);
					u2_2 loggedAppId = v2_2.z(appId);
					errorLogger.y.d(loggedAppId, sqliteException, "Error storing default event parameters. appId");
				}
				return;
			}
			case 14: {
				LifecycleFragmentHost host = (LifecycleFragmentHost) this.target;
				Object callback = this.owner;
				// Replays onto this callback, in order, each stage the host has already reached. A
				// state above 0 calls c with the saved bundle under the payload key, or null when
				// nothing was saved; then f runs from 2, d from 3 and g from 4. For example, a
				// host at state 3 gives c, f and d but not g.
				if (host.lifecycleState > 0) {
					Bundle state = null;
					Bundle savedState = host.savedInstanceState;
					if (savedState != null) {
						state = savedState.getBundle((String) this.payload);
					}
					((LifecycleCallback) callback).c(state);
				}
				if (host.lifecycleState >= 2) {
					((LifecycleCallback) callback).f();
				}
				if (host.lifecycleState >= 3) {
					((LifecycleCallback) callback).d();
				}
				if (host.lifecycleState >= 4) {
					((LifecycleCallback) callback).g();
				}
				if (host.lifecycleState >= 5) {
					((LifecycleCallback) callback).getClass();
				}
				return;
			}
			case 20: {
				u3_2 wrapper = (u3_2) this.target;
				wrapper.c.d();
				l5_2 attribute = (l5_2) this.owner;
				Object value = attribute.c();
				if (value == null) {
					wrapper.c.o(attribute, (q5_2) this.payload);
				} else {
					wrapper.c.s(attribute, (q5_2) this.payload);
				}
				return;
			}
			case 10: {
				// A spec that no longer exists, or that has no constraints, is ignored.
				WorkSpecEntry spec = ((WorkDatabase) this.owner).j().n((String) this.payload);
				if (spec != null && spec.hasConstraints()) {
					ConstraintTrackingScheduler scheduler = (ConstraintTrackingScheduler) this.target;
					// The map, the list and the tracker are updated together under the scheduler's
					// lock, and the tracker receives the whole list, not just the new spec.
					synchronized (scheduler.lock) {
						scheduler.trackedSpecsById.put((String) this.payload, spec);
						scheduler.trackedSpecs.add(spec);
						scheduler.tracker.replace(scheduler.trackedSpecs);
					}
				}
				return;
			}
			case 5: {
				v0_2 executor = (v0_2) this.owner;
				Runnable task = (Runnable) this.target;
				// Queue.offer returns false when the queue cannot take more, for example a bounded
				// queue at capacity; then this throws and executor.a is not called. On success, a
				// runs after the task is queued.
				if (!((Queue) executor.v).offer(task)) {
					throw new IllegalStateException("cannot enqueue any more runnables".toString());
				}
				executor.a();
				return;
			}
			case 15: {
				g3_2 connection = (g3_2) this.target;
				h3_2 client = connection.e;
				b0_2 referrerService = (b0_2) this.owner;
				q3_2 measurement = client.a;
				p3_2 scheduler = measurement.E;
				q3_2.l(scheduler);
				scheduler.q();
				// Sends the package name in a Bundle with transaction code 1 and reads a Bundle
				// from the reply, which is recycled once read; a null response and any exception
				// are logged and not rethrown.
				Bundle request = new Bundle();
				request.putString("package_name", connection.c);
				try {
					BinderProxy proxy = (z_2) referrerService;
					Parcel data = proxy.obtainRequest();
					y_2.b(data, request);
					Parcel reply = proxy.transact(data, 1);
					Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
					reply.recycle();
					if (response == null) {
						v2_2 logger = measurement.C;
						q3_2.l(logger);
						logger.y.b("Install Referrer Service returned a null response");
					}
				}
				catch (Exception exception) {
					v2_2 logger = measurement.C;
					q3_2.l(logger);
					String message = exception.getMessage();
					logger.y.c(message, "Exception occurred while retrieving the Install Referrer");
				}
				p3_2 currentScheduler = measurement.E;
				q3_2.l(currentScheduler);
				currentScheduler.q();
				throw new IllegalStateException("Unexpected call on client side");
			}
			case 2: {
				// The callable runs on the current thread; result stays null if it throws.
				Object result = null;
				try {
					result = ((Callable) this.owner).call();
				}
				catch (Exception exception) {
					// A failed call delivers null to the consumer.
				}
				// The four-argument constructor puts this instance in target, the consumer in
				// owner and the result in payload, which is exactly what kind 1 reads.
				ValueConsumer consumer = (ValueConsumer) this.payload;
				((Handler) this.target).post(new TaskRunnable(this, consumer, result, 1));
				return;
			}
			// The spec's r value is set to -1 before scheduling runs again with the manager's
			// configuration, database and schedulers.
			case 9: {
				((WorkDatabase) this.owner).j().r((String) this.payload, -1L);
				WorkManagerCore manager = ((RescheduleTask) this.target).manager;
				SchedulerDispatcher.schedule(manager.configuration, manager.database, manager.schedulers);
				return;
			}
			case 6: {
				// The id from payload and this flag go to the listener in owner once the future in
				// target has completed.
				boolean needsReschedule = true;
				try {
					needsReschedule = (Boolean) ((FutureResult) this.target).get();
				}
				catch (InterruptedException | ExecutionException exception) {
					// Keeps the default of rescheduling.
				}
				((ExecutionListener) this.owner).onExecuted((String) this.payload, needsReschedule);
				return;
			}
			case 12: {
				Object resultFuture = this.target;
				try {
					// Any throwable from get or from the mapper goes to j. The cause is unwrapped
					// so that get's ExecutionException reports the original failure: an input
					// future that failed with an IOException yields j(IOException), while a
					// throwable with no cause is passed as is.
					Object input = ((FutureResult) this.owner).get();
					Object output = ((ValueMapper) this.payload).apply(input);
					((i_2) resultFuture).i(output);
				}
				catch (Throwable throwable) {
					Throwable cause = throwable.getCause();
					Throwable failure = cause != null ? cause : throwable;
					((i_2) resultFuture).j(failure);
				}
				return;
			}
			// Passes the id from payload and the triple from target to the processor's startWork.
			case 11: {
				((WorkManagerCore) this.owner).processor.startWork((String) this.payload, (ValueTriple) this.target);
				return;
			}
			case 13: {
				LifecycleHelper helper = (LifecycleHelper) this.target;
				helper.getClass();
				helper.getClass();
				helper.getClass();
				helper.getClass();
				helper.getClass();
				return;
			}
			case 24: {
				UploadJobHelper helper = (UploadJobHelper) this.owner;
				v2_2 logger = (v2_2) this.payload;
				JobParameters parameters = (JobParameters) this.target;
				helper.getClass();
				// Logs the message, then passes the job parameters to c on the helper's service.
				logger.Q.b("AppMeasurementJobService processed last upload request.");
				((a5_2) helper.service).c(parameters);
				return;
			}
			case 23: {
				Object appInfo = this.owner;
				y4_2 service = (y4_2) this.target;
				o2_2 binder = service.w;
				// Without a binder the default parameters are not sent; that case and a
				// RemoteException are both only logged, with no retry in this branch.
				if (binder == null) {
					v2_2 logger = ((q3_2) service.e).C;
					q3_2.l(logger);
					logger.y.b("Failed to send default event parameters to service");
				} else {
					try {
						org.apache.commons.beanutils.c_2.i((q5_2) appInfo);
						binder.h((Bundle) this.payload, (q5_2) appInfo);
					}
					catch (RemoteException remoteException) {
						v2_2 logger = ((q3_2) service.e).C;
						q3_2.l(logger);
						logger.y.c(remoteException, "Failed to send default event parameters to service");
					}
				}
				return;
			}
			case 25: {
				if ((View) this.payload != null) {
					((ViewHandler) this.target).getClass();
				}
				return;
			}
			// SequentialDisposable.replace swaps in the disposable returned by b for the payload
			// Runnable, without disposing the one it held before.
			default: {
				((SequentialDisposable) this.owner)
						.replace(((io.reactivex.internal.schedulers.g) this.target).b((Runnable) this.payload));
				return;
			}
		}
	}

	/**
	 * The trailing int only tells this constructor apart from the one with the other argument order.
	 */
	public TaskRunnable(Object owner, Object payload, Object target, int kind, int overloadMarker) {
		// Fills the slots in declaration order: owner, payload, target.
		this.kind = kind;
		this.owner = owner;
		this.payload = payload;
		this.target = target;
	}

	/**
	 * Argument order differs from the other constructor: target comes first, then owner and
	 * payload; kind 2 uses this form.
	 */
	public TaskRunnable(Object target, Object owner, Object payload, int kind) {
		this.kind = kind;
		this.target = target;
		this.owner = owner;
		this.payload = payload;
	}
}
