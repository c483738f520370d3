/*
 * Turns parcels written in a tagged-field layout back into value objects, and makes typed arrays
 * of them, for thirty different classes chosen by the index given to the constructor.
 * createFromParcel switches on that index. Each branch asks ApiClient.readHeader for the end
 * offset of the object, then loops over field headers, dispatching on the low 16 bits of each, and
 * skips ids it does not know. After the loop it calls ApiClient.finishReading and passes the
 * collected values to the target constructor. newArray uses the same index-to-class mapping, and
 * the static writeToParcel emits a ClientParams with the field ids that index 10 reads back.
 */
package app.parcel2;

import android.accounts.Account;
import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import support.ApiClient;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import positioning.ClientInfo;
import positioning.DefaultTag;
import positioning.EmptyDefaults;
import positioning.ListenerRegistration;
import positioning.LocationRequestWrapper;
import positioning.LocationUpdateRequest;
import positioning.StatusResponse;
import positioning.TagDefaults;

import java.util.ArrayList;
import java.util.List;

import common.AuthCallbackRequest;
import common.AuthTokenRequest;
import common.ConnectionResult;
import common.Feature;
import common.ScopeRequest;

import helpers.SignatureVerifier;

import internal.Account2;
import internal.ClientParams;
import internal.ConnectionDetails;
import internal.FeatureBundle;
import internal.FeatureInfo;
import internal.FeatureListResponse;
import internal.QueryOptions;
import internal.Region;
import internal.ScopedRequest;
import internal.StreamOptions;

import tracking.ActivityRecord;
import tracking.LocationRequestParams;

/**
 * Parcel creator shared by several types; the type index given to the
 * constructor selects which type is read and which array type is made.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * Index that fixes both the class createFromParcel builds and the array class newArray makes.
     * It is final and is the only state, so one instance always decodes the same class. Indexes 0
     * to 28 each map to their own class, and any other value, including a negative one, falls to
     * the StreetViewPanoramaCamera branch.
     */
    public final int type;

    /**
     * No range check is made here. An index outside 0 to 28 does not fail and is silently treated
     * as the default camera type by both createFromParcel and newArray.
     */
    public MultiTypeParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Every branch follows the same three steps in this order: readHeader gives the end offset,
     * the loop consumes fields while dataPosition is below it, and finishReading receives that
     * same end. A field that is absent keeps its initial value. A field id that appears twice is
     * read twice and the later value wins, because each branch just overwrites its local. An
     * object with no fields at all yields the constructor called with every default.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The case numbers must stay in step with the switch in newArray. For example, index 11
        // builds a ConnectionResult here and a ConnectionResult[] there, so renumbering only one
        // switch would give arrays of the wrong class.
        switch (this.type) {
            case 0: {
                // Status: fields 1 to 4 carry the status code, message, pending intent and
                // connection result, and field 1000 carries a separate version value. Nested
                // PendingIntent and ConnectionResult values are read by handing their CREATOR to
                // ApiClient.readParcelable.
                int end = ApiClient.readHeader(parcel);
                String message = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                int versionCode = 0;
                int statusCode = 0;
                // The loop compares the current position with end rather than counting fields.
                // Fields can therefore arrive in any order, and a reader that does not know a
                // field can still step past it.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Masking with 0xFFFF keeps only the low 16 bits as the field id. For example,
                    // a header of 0x00100002 dispatches as field 2. The whole header, upper bits
                    // included, is still passed to the ApiClient reader that consumes the value.
                    int field = '\uffff' & header;
                    if (field == 1) {
                        statusCode = ApiClient.readInt(parcel, header);
                    } else if (field == 2) {
                        message = ApiClient.readString(parcel, header);
                    } else if (field == 3) {
                        pendingIntent = (PendingIntent) ApiClient.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field == 4) {
                        connectionResult = (ConnectionResult) ApiClient.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (field == 1000) {
                        versionCode = ApiClient.readInt(parcel, header);
                    } else {
                        // Unknown ids are handed to skipUnknownField instead of failing. This lets
                        // a parcel that carries extra fields still decode, and it keeps the
                        // position in step for the fields that follow.
                        ApiClient.skipUnknownField(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                // The constructor argument order differs from the field id order: versionCode (id
                // 1000) comes first and statusCode (id 1) second. Keep this in mind when adding
                // parameters.
                return new Status(versionCode, statusCode, message, pendingIntent, connectionResult);
            }
            // FeatureInfo: field 1 is an int code and field 2 a string name. The branch is written
            // with inverted tests, so field 2 lands in the final else and every other id except 1
            // is skipped.
            case 1: {
                int end = ApiClient.readHeader(parcel);
                String name = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        code = ApiClient.readInt(parcel, header);
                    } else if (field != 2) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        name = ApiClient.readString(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new FeatureInfo(code, name);
            }
            // FeatureListResponse: field 1 is an int version and field 2 a typed list of
            // ConnectionDetails. Because the entries local starts as null, a parcel without field
            // 2 produces a response whose list is null rather than empty.
            case 2: {
                int end = ApiClient.readHeader(parcel);
                ArrayList entries = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        version = ApiClient.readInt(parcel, header);
                    } else if (field != 2) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        // Each list element is decoded through ConnectionDetails.CREATOR. Where
                        // that creator is an instance of this class, it would run the index 3
                        // branch once per element.
                        entries = ApiClient.readTypedList(parcel, header, ConnectionDetails.CREATOR);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new FeatureListResponse(version, entries);
            }
            // ConnectionDetails: nine fields covering three ints, two longs, two strings and two
            // more ints. Every local starts at zero or null except latency.
            case 3: {
                int end = ApiClient.readHeader(parcel);
                String moduleName = null;
                String entryPoint = null;
                long startTime = 0L;
                long endTime = 0L;
                int key = 0;
                int statusCode = 0;
                int resultCode = 0;
                int serviceId = 0;
                // Latency is the only field here that starts at -1 instead of 0. When field 9 is
                // missing, the object therefore receives -1, not zero.
                int latency = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ('\uffff' & header) {
                        case 1:
                            key = ApiClient.readInt(parcel, header);
                            break;
                        case 2:
                            statusCode = ApiClient.readInt(parcel, header);
                            break;
                        case 3:
                            resultCode = ApiClient.readInt(parcel, header);
                            break;
                        case 4:
                            startTime = ApiClient.readLong(parcel, header);
                            break;
                        case 5:
                            endTime = ApiClient.readLong(parcel, header);
                            break;
                        case 6:
                            moduleName = ApiClient.readString(parcel, header);
                            break;
                        case 7:
                            entryPoint = ApiClient.readString(parcel, header);
                            break;
                        case 8:
                            serviceId = ApiClient.readInt(parcel, header);
                            break;
                        case 9:
                            latency = ApiClient.readInt(parcel, header);
                            break;
                        default:
                            ApiClient.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ApiClient.finishReading(parcel, end);
                // The constructor takes the values in field id order 1 to 9. Adding a field means
                // adding both a case label and a constructor argument in matching position.
                return new ConnectionDetails(key, statusCode, resultCode, startTime, endTime, moduleName, entryPoint, serviceId, latency);
            }
            // Account2: field 1 version, field 2 an Account, field 3 a session int and field 4 a
            // GoogleSignInAccount. The nested if/else chain tests ids by inequality, so the field
            // 2 read sits in the outermost else and field 4 in the innermost.
            case 4: {
                int end = ApiClient.readHeader(parcel);
                Account account = null;
                int version = 0;
                int sessionId = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        version = ApiClient.readInt(parcel, header);
                    } else if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ApiClient.skipUnknownField(parcel, header);
                            } else {
                                signInAccount = (GoogleSignInAccount) ApiClient.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            }
                        } else {
                            sessionId = ApiClient.readInt(parcel, header);
                        }
                    } else {
                        account = (Account) ApiClient.readParcelable(parcel, header, Account.CREATOR);
                    }
                }
                ApiClient.finishReading(parcel, end);
                // The argument order is version, account, sessionId, signInAccount, which does not
                // match the id order 1, 2, 3, 4 for the middle pair. The account comes from field
                // 2 and the session from field 3.
                return new Account2(version, account, sessionId, signInAccount);
            }
            // Region: field 1 version, field 2 a binder, field 3 a ConnectionResult, and fields 4
            // and 5 two booleans that start false. Field 5 is reached through the final else after
            // the test for 5 fails to exclude it.
            case 5: {
                int end = ApiClient.readHeader(parcel);
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                int version = 0;
                boolean saveDefault = false;
                boolean crossClient = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        version = ApiClient.readInt(parcel, header);
                    } else if (field == 2) {
                        binder = ApiClient.readBinder(parcel, header);
                    } else if (field == 3) {
                        connectionResult = (ConnectionResult) ApiClient.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (field == 4) {
                        saveDefault = ApiClient.readBoolean(parcel, header);
                    } else if (field != 5) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        crossClient = ApiClient.readBoolean(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new Region(version, binder, connectionResult, saveDefault, crossClient);
            }
            // ScopedRequest: three ints under fields 1 to 3 and a Scope array under field 4. The
            // array stays null when field 4 is absent.
            case 6: {
                int end = ApiClient.readHeader(parcel);
                Scope[] scopes = null;
                int version = 0;
                int size = 0;
                int style = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        version = ApiClient.readInt(parcel, header);
                    } else if (field == 2) {
                        size = ApiClient.readInt(parcel, header);
                    } else if (field == 3) {
                        style = ApiClient.readInt(parcel, header);
                    } else if (field != 4) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        // readTypedArray returns a generic array that is cast to Scope[]. This
                        // only works if the helper builds its array through Scope.CREATOR's
                        // newArray, which is why creators must return correctly typed arrays.
                        scopes = (Scope[]) ApiClient.readTypedArray(parcel, header, Scope.CREATOR);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new ScopedRequest(version, size, style, scopes);
            }
            // StreamOptions: the two booleans come from fields 2 and 3 and the two ints from
            // fields 4 and 5. The constructor takes them as version, batchSize (4), maxPending
            // (5), enabled (2), buffered (3), so the ints come before the booleans despite their
            // higher ids.
            case 7: {
                int end = ApiClient.readHeader(parcel);
                int version = 0;
                int batchSize = 0;
                int maxPending = 0;
                boolean enabled = false;
                boolean buffered = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        version = ApiClient.readInt(parcel, header);
                    } else if (field == 2) {
                        enabled = ApiClient.readBoolean(parcel, header);
                    } else if (field == 3) {
                        buffered = ApiClient.readBoolean(parcel, header);
                    } else if (field == 4) {
                        batchSize = ApiClient.readInt(parcel, header);
                    } else if (field != 5) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        maxPending = ApiClient.readInt(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new StreamOptions(version, batchSize, maxPending, enabled, buffered);
            }
            // FeatureBundle: field 1 a Bundle, field 2 a Feature array, field 3 an int count and
            // field 4 a nested QueryOptions. None of these has a default, so absent fields become
            // null or zero.
            case 8: {
                int end = ApiClient.readHeader(parcel);
                Bundle extras = null;
                Feature[] features = null;
                QueryOptions queryOptions = null;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        extras = ApiClient.readBundle(parcel, header);
                    } else if (field == 2) {
                        features = (Feature[]) ApiClient.readTypedArray(parcel, header, Feature.CREATOR);
                    } else if (field == 3) {
                        count = ApiClient.readInt(parcel, header);
                    } else if (field != 4) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        queryOptions = (QueryOptions) ApiClient.readParcelable(parcel, header, QueryOptions.CREATOR);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new FeatureBundle(extras, features, count, queryOptions);
            }
            // QueryOptions: a nested StreamOptions, two booleans, an int, and two int arrays under
            // fields 4 and 6. The arrays are read by hand instead of through an ApiClient helper,
            // as described below.
            case 9: {
                int end = ApiClient.readHeader(parcel);
                StreamOptions streamOptions = null;
                int[] includedMethods = null;
                int[] excludedMethods = null;
                boolean enabled = false;
                boolean buffered = false;
                int maxCount = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field != 1) {
                        if (field == 2) {
                            enabled = ApiClient.readBoolean(parcel, header);
                        } else if (field == 3) {
                            buffered = ApiClient.readBoolean(parcel, header);
                        } else if (field == 4) {
                            // Field 4 is decoded manually. The field size is read first and the
                            // start position recorded, and a size of zero leaves the array null,
                            // so an empty field and a missing field give the same result.
                            int size = ApiClient.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                includedMethods = null;
                            } else {
                                includedMethods = parcel.createIntArray();
                                // After createIntArray the position is reset to start plus
                                // declared size, so the next header is read from the field
                                // boundary whatever createIntArray consumed. For example, a field
                                // starting at 40 with size 12 always leaves the position at 52.
                                parcel.setDataPosition(dataPosition + size);
                            }
                        } else if (field == 5) {
                            maxCount = ApiClient.readInt(parcel, header);
                        } else if (field != 6) {
                            ApiClient.skipUnknownField(parcel, header);
                        } else {
                            // Field 6 repeats the manual read used for field 4: a zero size leaves
                            // the array null, and a nonzero size reads the array and then jumps to
                            // start plus size.
                            int size = ApiClient.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                excludedMethods = null;
                            } else {
                                excludedMethods = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                            }
                        }
                    } else {
                        streamOptions = (StreamOptions) ApiClient.readParcelable(parcel, header, StreamOptions.CREATOR);
                    }
                }
                ApiClient.finishReading(parcel, end);
                // The constructor order is streamOptions, enabled, buffered, includedMethods
                // (field 4), maxCount (field 5), excludedMethods (field 6).
                return new QueryOptions(streamOptions, enabled, buffered, includedMethods, maxCount, excludedMethods);
            }
            // ClientParams: fourteen fields with ids 1 to 8 and 10 to 15. Id 9 has no case and
            // goes to skipUnknownField. These ids match the ones writeToParcel below emits, so a
            // parcel written there round-trips through this branch.
            case 10: {
                int end = ApiClient.readHeader(parcel);
                // The scope and feature arrays start from ClientParams constants instead of null,
                // so a parcel that omits them still produces non-null arrays taken from those
                // defaults.
                Scope[] scopes = ClientParams.DEFAULT_SCOPES;
                // When field 7 is absent, the extras start as a fresh empty Bundle. Each decoded
                // object therefore gets its own Bundle instead of sharing one.
                Bundle extras = new Bundle();
                Feature[] defaultFeatures = ClientParams.DEFAULT_FEATURES;
                // apiFeatures starts as the same array reference as defaultFeatures. If neither
                // field 10 nor field 11 is present, both constructor arguments point at the one
                // ClientParams.DEFAULT_FEATURES array.
                Feature[] apiFeatures = defaultFeatures;
                String packageName = null;
                IBinder binder = null;
                Account account = null;
                String tag = null;
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                boolean connectionless = false;
                int requestCode = 0;
                boolean requestExtras = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ('\uffff' & header) {
                        case 1:
                            version = ApiClient.readInt(parcel, header);
                            break;
                        case 2:
                            serviceId = ApiClient.readInt(parcel, header);
                            break;
                        case 3:
                            clientVersion = ApiClient.readInt(parcel, header);
                            break;
                        case 4:
                            packageName = ApiClient.readString(parcel, header);
                            break;
                        case 5:
                            binder = ApiClient.readBinder(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) ApiClient.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = ApiClient.readBundle(parcel, header);
                            break;
                        case 8:
                            account = (Account) ApiClient.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            defaultFeatures = (Feature[]) ApiClient.readTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (Feature[]) ApiClient.readTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            connectionless = ApiClient.readBoolean(parcel, header);
                            break;
                        case 13:
                            requestCode = ApiClient.readInt(parcel, header);
                            break;
                        case 14:
                            requestExtras = ApiClient.readBoolean(parcel, header);
                            break;
                        case 15:
                            tag = ApiClient.readString(parcel, header);
                            break;
                        default:
                            ApiClient.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new ClientParams(version, serviceId, clientVersion, packageName, binder, scopes, extras, account, defaultFeatures, apiFeatures, connectionless, requestCode, requestExtras, tag);
            }
            // ConnectionResult: field 1 version, field 2 error code, field 3 a PendingIntent
            // resolution and field 4 a message. The message is read last in the chain but passed
            // last to the constructor as well.
            case 11: {
                int end = ApiClient.readHeader(parcel);
                String message = null;
                int version = 0;
                int errorCode = 0;
                PendingIntent resolution = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        version = ApiClient.readInt(parcel, header);
                    } else if (field == 2) {
                        errorCode = ApiClient.readInt(parcel, header);
                    } else if (field == 3) {
                        resolution = (PendingIntent) ApiClient.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        message = ApiClient.readString(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new ConnectionResult(version, errorCode, resolution, message);
            }
            // Feature: field 1 name, field 2 an int code and field 3 a long. The long starts at
            // -1, so a parcel without field 3 yields -1 rather than 0.
            case 12: {
                int end = ApiClient.readHeader(parcel);
                String name = null;
                long version = -1L;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        name = ApiClient.readString(parcel, header);
                    } else if (field == 2) {
                        code = ApiClient.readInt(parcel, header);
                    } else if (field != 3) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        version = ApiClient.readLong(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                // The constructor takes name, code, then the long from field 3, which is the same
                // order as the field ids.
                return new Feature(name, code, version);
            }
            // AuthTokenRequest: a name, four booleans under fields 2, 3, 5 and 6, and a binder
            // under field 4. All booleans default to false when their field is missing.
            case 13: {
                int end = ApiClient.readHeader(parcel);
                String name = null;
                IBinder callback = null;
                boolean allowed = false;
                boolean granted = false;
                boolean cached = false;
                boolean forced = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        name = ApiClient.readString(parcel, header);
                    } else if (field == 2) {
                        allowed = ApiClient.readBoolean(parcel, header);
                    } else if (field == 3) {
                        granted = ApiClient.readBoolean(parcel, header);
                    } else if (field == 4) {
                        callback = ApiClient.readBinder(parcel, header);
                    } else if (field == 5) {
                        cached = ApiClient.readBoolean(parcel, header);
                    } else if (field != 6) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        forced = ApiClient.readBoolean(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                // Arguments follow field id order 1 to 6: name, the field 2 and 3 booleans, the
                // field 4 binder, then the field 5 and 6 booleans.
                return new AuthTokenRequest(name, allowed, granted, callback, cached, forced);
            }
            // ScopeRequest: field 1 is a boolean, field 2 a name and fields 3 and 4 ints. The
            // constructor puts the boolean last, as name, code (3), level (4), enabled (1).
            case 14: {
                int end = ApiClient.readHeader(parcel);
                String name = null;
                boolean enabled = false;
                int code = 0;
                int level = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        enabled = ApiClient.readBoolean(parcel, header);
                    } else if (field == 2) {
                        name = ApiClient.readString(parcel, header);
                    } else if (field == 3) {
                        code = ApiClient.readInt(parcel, header);
                    } else if (field != 4) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        level = ApiClient.readInt(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new ScopeRequest(name, code, level, enabled);
            }
            // AuthCallbackRequest: field 1 name, field 2 a binder and fields 3 and 4 booleans.
            // Arguments follow field id order.
            case 15: {
                int end = ApiClient.readHeader(parcel);
                String name = null;
                IBinder callback = null;
                boolean allowed = false;
                boolean forced = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        name = ApiClient.readString(parcel, header);
                    } else if (field == 2) {
                        callback = ApiClient.readBinder(parcel, header);
                    } else if (field == 3) {
                        allowed = ApiClient.readBoolean(parcel, header);
                    } else if (field != 4) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        forced = ApiClient.readBoolean(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new AuthCallbackRequest(name, callback, allowed, forced);
            }
            // ListenerRegistration: field 1 an int operation defaulting to 0, two binders in
            // fields 2 and 3, a PendingIntent in field 4 and two strings in fields 5 and 6. Any of
            // the object fields may be null if absent.
            case 16: {
                int end = ApiClient.readHeader(parcel);
                int operation = 0;
                IBinder listener = null;
                IBinder callback = null;
                PendingIntent pendingIntent = null;
                String listenerId = null;
                String tag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ('\uffff' & header) {
                        case 1:
                            operation = ApiClient.readInt(parcel, header);
                            break;
                        case 2:
                            listener = ApiClient.readBinder(parcel, header);
                            break;
                        case 3:
                            callback = ApiClient.readBinder(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) ApiClient.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            listenerId = ApiClient.readString(parcel, header);
                            break;
                        case 6:
                            tag = ApiClient.readString(parcel, header);
                            break;
                        default:
                            ApiClient.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new ListenerRegistration(operation, listener, callback, pendingIntent, listenerId, tag);
            }
            // LocationRequestWrapper: field 1 a LocationRequest and field 5 a list of FeatureInfo,
            // with the remaining values under fields 8 to 14. Ids 2 to 4, 6 and 7 have no case and
            // are skipped.
            case 17: {
                int end = ApiClient.readHeader(parcel);
                LocationRequest request = null;
                ArrayList clients = null;
                // The field 14 long starts at Long.MAX_VALUE, so a parcel without field 14 passes
                // that value rather than zero.
                long maxAge = Long.MAX_VALUE;
                boolean hidden = false;
                boolean triggered = false;
                String tag = null;
                boolean precise = false;
                boolean bypass = false;
                String moduleId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        request = (LocationRequest) ApiClient.readParcelable(parcel, header, LocationRequest.CREATOR);
                    } else if (field == 5) {
                        clients = ApiClient.readTypedList(parcel, header, FeatureInfo.CREATOR);
                    } else {
                        // Ids other than 1 and 5 fall into this inner switch. Its default skips
                        // every id not listed, including the gaps between 1 and 8.
                        switch (field) {
                            case 8:
                                hidden = ApiClient.readBoolean(parcel, header);
                                break;
                            case 9:
                                triggered = ApiClient.readBoolean(parcel, header);
                                break;
                            case 10:
                                tag = ApiClient.readString(parcel, header);
                                break;
                            case 11:
                                precise = ApiClient.readBoolean(parcel, header);
                                break;
                            case 12:
                                bypass = ApiClient.readBoolean(parcel, header);
                                break;
                            case 13:
                                moduleId = ApiClient.readString(parcel, header);
                                break;
                            case 14:
                                maxAge = ApiClient.readLong(parcel, header);
                                break;
                            default:
                                ApiClient.skipUnknownField(parcel, header);
                                break;
                        }
                    }
                }
                ApiClient.finishReading(parcel, end);
                // The constructor order follows ids 1, 5, 8 to 13, then 14 last, so the field 14
                // long is the final argument.
                return new LocationRequestWrapper(request, clients, hidden, triggered, tag, precise, bypass, moduleId, maxAge);
            }
            // LocationUpdateRequest: field 1 operation, field 2 a nested LocationRequestWrapper,
            // binders in fields 3, 5 and 6, a PendingIntent in field 4 and a string in field 8. Id
            // 7 has no case and is skipped.
            case 18: {
                int end = ApiClient.readHeader(parcel);
                IBinder listener = null;
                // Operation starts at 1 here, unlike ListenerRegistration where it starts at 0. A
                // parcel without field 1 therefore decodes with operation 1.
                int operation = 1;
                PendingIntent pendingIntent = null;
                IBinder callback = null;
                LocationRequestWrapper requestWrapper = null;
                IBinder resultCallback = null;
                String listenerId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ('\uffff' & header) {
                        case 1:
                            operation = ApiClient.readInt(parcel, header);
                            break;
                        case 2:
                            requestWrapper = (LocationRequestWrapper) ApiClient.readParcelable(parcel, header, LocationRequestWrapper.CREATOR);
                            break;
                        case 3:
                            listener = ApiClient.readBinder(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) ApiClient.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            callback = ApiClient.readBinder(parcel, header);
                            break;
                        case 6:
                            resultCallback = ApiClient.readBinder(parcel, header);
                            break;
                        case 8:
                            listenerId = ApiClient.readString(parcel, header);
                            break;
                        default:
                            ApiClient.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ApiClient.finishReading(parcel, end);
                // Argument order differs from id order: operation (1), requestWrapper (2),
                // listener (3), callback (5), pendingIntent (4), resultCallback (6), listenerId
                // (8).
                return new LocationUpdateRequest(operation, requestWrapper, listener, callback, pendingIntent, resultCallback, listenerId);
            }
            // ClientInfo: uid, pid, three strings, an int type, a nested ClientInfo parent and a
            // Feature list. The parent is decoded through ClientInfo.CREATOR, so a chain of
            // parents is read recursively, one nested object per level.
            case 19: {
                int end = ApiClient.readHeader(parcel);
                DefaultTag defaultTag = TagDefaults.DEFAULT;
                // The feature list starts from EmptyDefaults.EMPTY and is replaced only when field
                // 8 is present, so it is not null when that field is missing.
                List features = EmptyDefaults.EMPTY;
                String packageName = null;
                String attributionTag = null;
                String processName = null;
                ClientInfo parent = null;
                int uid = 0;
                int pid = 0;
                int clientType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ('\uffff' & header) {
                        case 1:
                            uid = ApiClient.readInt(parcel, header);
                            break;
                        case 2:
                            pid = ApiClient.readInt(parcel, header);
                            break;
                        case 3:
                            packageName = ApiClient.readString(parcel, header);
                            break;
                        case 4:
                            attributionTag = ApiClient.readString(parcel, header);
                            break;
                        case 5:
                            clientType = ApiClient.readInt(parcel, header);
                            break;
                        case 6:
                            processName = ApiClient.readString(parcel, header);
                            break;
                        case 7:
                            parent = (ClientInfo) ApiClient.readParcelable(parcel, header, ClientInfo.CREATOR);
                            break;
                        case 8:
                            features = ApiClient.readTypedList(parcel, header, Feature.CREATOR);
                            break;
                        default:
                            ApiClient.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ApiClient.finishReading(parcel, end);
                // Arguments are uid, pid, packageName, attributionTag, processName (6), clientType
                // (5), features (8), parent (7), which differs from the id order for the last
                // four.
                return new ClientInfo(uid, pid, packageName, attributionTag, processName, clientType, features, parent);
            }
            // StatusResponse wraps a single nested Status from field 1. Every other id is skipped,
            // and if field 1 is missing the response holds null.
            case 20: {
                int end = ApiClient.readHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (('\uffff' & header) != 1) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        status = (Status) ApiClient.readParcelable(parcel, header, Status.CREATOR);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new StatusResponse(status);
            }
            // ActivityRecord: field 1 kind and field 2 status, both defaulting to 1, plus two
            // longs in fields 3 and 4 defaulting to -1. The constructor order is start (3), kind
            // (1), status (2), end (4).
            case 21: {
                int end = ApiClient.readHeader(parcel);
                long startTime = -1L;
                long endTime = -1L;
                int kind = 1;
                int status = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 1) {
                        kind = ApiClient.readInt(parcel, header);
                    } else if (field == 2) {
                        status = ApiClient.readInt(parcel, header);
                    } else if (field == 3) {
                        startTime = ApiClient.readLong(parcel, header);
                    } else if (field != 4) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        endTime = ApiClient.readLong(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new ActivityRecord(startTime, kind, status, endTime);
            }
            // LocationRequestParams: nine fields. The priority starts at 102, the WorkSource at a
            // fresh empty instance, and two longs at Long.MAX_VALUE, so missing fields take those
            // values rather than zero or null.
            case 22: {
                int end = ApiClient.readHeader(parcel);
                int priority = 102;
                // A new WorkSource is made for each decode, so objects built without field 6 each
                // hold their own empty WorkSource rather than sharing one.
                WorkSource workSource = new WorkSource();
                ClientInfo clientInfo = null;
                boolean bypass = false;
                int throttle = 0;
                long maxAge = Long.MAX_VALUE;
                long duration = Long.MAX_VALUE;
                String moduleId = null;
                int granularity = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ('\uffff' & header) {
                        case 1:
                            maxAge = ApiClient.readLong(parcel, header);
                            break;
                        case 2:
                            granularity = ApiClient.readInt(parcel, header);
                            break;
                        case 3:
                            priority = ApiClient.readInt(parcel, header);
                            break;
                        case 4:
                            duration = ApiClient.readLong(parcel, header);
                            break;
                        case 5:
                            bypass = ApiClient.readBoolean(parcel, header);
                            break;
                        case 6:
                            workSource = (WorkSource) ApiClient.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 7:
                            throttle = ApiClient.readInt(parcel, header);
                            break;
                        case 8:
                            moduleId = ApiClient.readString(parcel, header);
                            break;
                        case 9:
                            clientInfo = (ClientInfo) ApiClient.readParcelable(parcel, header, ClientInfo.CREATOR);
                            break;
                        default:
                            ApiClient.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ApiClient.finishReading(parcel, end);
                // The constructor order matches ids 1 to 5, then throttle (7), moduleId (8),
                // workSource (6) and clientInfo (9).
                return new LocationRequestParams(maxAge, granularity, priority, duration, bypass, throttle, moduleId, workSource, clientInfo);
            }
            // LocationAvailability: the field 4 version starts at 1000, fields 1 and 2 start at 1,
            // field 3 is a long and field 5 an ActivityRecord array.
            case 23: {
                int end = ApiClient.readHeader(parcel);
                int version = 1000;
                long elapsedTime = 0L;
                int cellStatus = 1;
                int wifiStatus = 1;
                ActivityRecord[] records = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ('\uffff' & header) {
                        case 1:
                            cellStatus = ApiClient.readInt(parcel, header);
                            break;
                        case 2:
                            wifiStatus = ApiClient.readInt(parcel, header);
                            break;
                        case 3:
                            elapsedTime = ApiClient.readLong(parcel, header);
                            break;
                        case 4:
                            version = ApiClient.readInt(parcel, header);
                            break;
                        case 5:
                            records = (ActivityRecord[]) ApiClient.readTypedArray(parcel, header, ActivityRecord.CREATOR);
                            break;
                        case 6:
                            // Field 6 is read but not used.
                            ApiClient.readBoolean(parcel, header);
                            break;
                        default:
                            ApiClient.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ApiClient.finishReading(parcel, end);
                // The version from field 4 comes first in the constructor, followed by fields 1,
                // 2, 3 and 5.
                return new LocationAvailability(version, cellStatus, wifiStatus, elapsedTime, records);
            }
            // LocationRequest: sixteen fields under ids 1 to 3 and 5 to 17, each with the default
            // set below. Id 4 has no case and is skipped like any unknown id.
            case 24: {
                int end = ApiClient.readHeader(parcel);
                // These initial values are what a field takes when its id is missing. For example,
                // a parcel carrying only field 1 gets the 3600000 and 600000 longs, Long.MAX_VALUE
                // for fields 5 and 10, -1 for field 11 and Integer.MAX_VALUE for field 6.
                long interval = 3600000L;
                long minInterval = 600000L;
                long duration = Long.MAX_VALUE;
                long expiration = Long.MAX_VALUE;
                long maxAge = -1L;
                long maxDelay = 0L;
                WorkSource workSource = new WorkSource();
                String moduleId = null;
                int maxUpdates = Integer.MAX_VALUE;
                int priority = 102;
                boolean waitForAccurate = false;
                boolean bypass = false;
                int granularity = 0;
                int throttle = 0;
                float minDistance = 0.0f;
                ClientInfo clientInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ('\uffff' & header) {
                        case 1:
                            priority = ApiClient.readInt(parcel, header);
                            break;
                        case 2:
                            interval = ApiClient.readLong(parcel, header);
                            break;
                        case 3:
                            minInterval = ApiClient.readLong(parcel, header);
                            break;
                        case 5:
                            expiration = ApiClient.readLong(parcel, header);
                            break;
                        case 6:
                            maxUpdates = ApiClient.readInt(parcel, header);
                            break;
                        case 7:
                            minDistance = ApiClient.readFloat(parcel, header);
                            break;
                        case 8:
                            maxDelay = ApiClient.readLong(parcel, header);
                            break;
                        case 9:
                            waitForAccurate = ApiClient.readBoolean(parcel, header);
                            break;
                        case 10:
                            duration = ApiClient.readLong(parcel, header);
                            break;
                        case 11:
                            maxAge = ApiClient.readLong(parcel, header);
                            break;
                        case 12:
                            granularity = ApiClient.readInt(parcel, header);
                            break;
                        case 13:
                            throttle = ApiClient.readInt(parcel, header);
                            break;
                        case 14:
                            moduleId = ApiClient.readString(parcel, header);
                            break;
                        case 15:
                            bypass = ApiClient.readBoolean(parcel, header);
                            break;
                        case 16:
                            workSource = (WorkSource) ApiClient.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            clientInfo = (ClientInfo) ApiClient.readParcelable(parcel, header, ClientInfo.CREATOR);
                            break;
                        default:
                            ApiClient.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ApiClient.finishReading(parcel, end);
                // Argument order differs from id order in several places: maxDelay (8) comes
                // before expiration (5), maxAge (11) follows waitForAccurate (9), and moduleId
                // (14) precedes bypass (15).
                return new LocationRequest(priority, interval, minInterval, maxDelay, expiration, duration, maxUpdates, minDistance, waitForAccurate, maxAge, granularity, throttle, moduleId, bypass, workSource, clientInfo);
            }
            // LocationResult: one typed list of Location under field 1. Every other id is skipped.
            case 25: {
                int end = ApiClient.readHeader(parcel);
                // The list starts from LocationResult.b and is replaced only when field 1 is
                // present, so a parcel without it passes LocationResult.b to the constructor.
                List locations = LocationResult.b;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (('\uffff' & header) != 1) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        locations = ApiClient.readTypedList(parcel, header, Location.CREATOR);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new LocationResult(locations);
            }
            // CameraPosition: field 2 a nested LatLng and fields 3 to 5 floats defaulting to 0. Id
            // 1 has no case and is skipped.
            case 26: {
                int end = ApiClient.readHeader(parcel);
                LatLng target = null;
                float zoom = 0.0f;
                float tilt = 0.0f;
                float bearing = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 2) {
                        target = (LatLng) ApiClient.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (field == 3) {
                        zoom = ApiClient.readFloat(parcel, header);
                    } else if (field == 4) {
                        tilt = ApiClient.readFloat(parcel, header);
                    } else if (field != 5) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        bearing = ApiClient.readFloat(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            // LatLngBounds: two nested LatLng values under fields 2 and 3, with field 2 passed
            // first. Either becomes null if its field is missing.
            case 27: {
                int end = ApiClient.readHeader(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 2) {
                        southwest = (LatLng) ApiClient.readParcelable(parcel, header, LatLng.CREATOR);
                    } else if (field != 3) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        northeast = (LatLng) ApiClient.readParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new LatLngBounds(southwest, northeast);
            }
            // LatLng: two doubles under fields 2 and 3. Both default to 0.0, so a parcel with
            // neither field decodes to 0.0, 0.0.
            case 28: {
                int end = ApiClient.readHeader(parcel);
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 2) {
                        // The size check is given 8, the byte width of the double that
                        // parcel.readDouble then reads directly. The check runs first, before the
                        // raw read advances the position.
                        ApiClient.checkFieldSize(parcel, header, 8);
                        latitude = parcel.readDouble();
                    } else if (field != 3) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        ApiClient.checkFieldSize(parcel, header, 8);
                        longitude = parcel.readDouble();
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new LatLng(latitude, longitude);
            }
            // StreetViewPanoramaCamera: three floats under fields 2 to 4, each defaulting to 0.
            // This branch runs for every index that is not 0 to 28.
            default: {
                int end = ApiClient.readHeader(parcel);
                float zoom = 0.0f;
                float tilt = 0.0f;
                float bearing = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int field = '\uffff' & header;
                    if (field == 2) {
                        zoom = ApiClient.readFloat(parcel, header);
                    } else if (field == 3) {
                        tilt = ApiClient.readFloat(parcel, header);
                    } else if (field != 4) {
                        ApiClient.skipUnknownField(parcel, header);
                    } else {
                        bearing = ApiClient.readFloat(parcel, header);
                    }
                }
                ApiClient.finishReading(parcel, end);
                return new StreetViewPanoramaCamera(zoom, tilt, bearing);
            }
        }
    }

    /**
     * Must stay aligned with createFromParcel, because callers that unparcel arrays of these types
     * fill the returned array with the objects createFromParcel produces. A length of zero yields
     * an empty array of the chosen class.
     */
    @Override
    public final Object[] newArray(int i) {
        // Each case returns an array of exactly the class the matching createFromParcel branch
        // constructs, so casts such as the Scope[] and Feature[] ones above succeed.
        switch (this.type) {
            case 0:
                return new Status[i];
            case 1:
                return new FeatureInfo[i];
            case 2:
                return new FeatureListResponse[i];
            case 3:
                return new ConnectionDetails[i];
            case 4:
                return new Account2[i];
            case 5:
                return new Region[i];
            case 6:
                return new ScopedRequest[i];
            case 7:
                return new StreamOptions[i];
            case 8:
                return new FeatureBundle[i];
            case 9:
                return new QueryOptions[i];
            case 10:
                return new ClientParams[i];
            case 11:
                return new ConnectionResult[i];
            case 12:
                return new Feature[i];
            case 13:
                return new AuthTokenRequest[i];
            case 14:
                return new ScopeRequest[i];
            case 15:
                return new AuthCallbackRequest[i];
            case 16:
                return new ListenerRegistration[i];
            case 17:
                return new LocationRequestWrapper[i];
            case 18:
                return new LocationUpdateRequest[i];
            case 19:
                return new ClientInfo[i];
            case 20:
                return new StatusResponse[i];
            case 21:
                return new ActivityRecord[i];
            case 22:
                return new LocationRequestParams[i];
            case 23:
                return new LocationAvailability[i];
            case 24:
                return new LocationRequest[i];
            case 25:
                return new LocationResult[i];
            case 26:
                return new CameraPosition[i];
            case 27:
                return new LatLngBounds[i];
            case 28:
                return new LatLng[i];
            // Like createFromParcel, any index outside 0 to 28 gives a StreetViewPanoramaCamera
            // array.
            default:
                return new StreetViewPanoramaCamera[i];
        }
    }

    /**
     * Writes the fields of a ClientParams with the same ids that the index 10 branch reads: 1 to 8
     * and 10 to 15, with no id 9. The last argument is passed along to the helpers that write
     * nested parcelable values.
     */
    public static void writeToParcel(ClientParams params, Parcel parcel, int i) {
        // beginObjectHeader returns a start marker that must be handed to finishObjectHeader after
        // the last field. Every field write must happen between those two calls.
        int start = SignatureVerifier.beginObjectHeader(parcel, 20293);
        SignatureVerifier.writeInt(parcel, 1, params.version);
        SignatureVerifier.writeInt(parcel, 2, params.serviceId);
        SignatureVerifier.writeInt(parcel, 3, params.clientVersion);
        // Field 4 is the package name string, matching the readString call in the reader. Each
        // helper's name is kept as it stands, and the field ids are what tie writer and reader
        // together.
        SignatureVerifier.writeFloat(parcel, 4, params.packageName);
        SignatureVerifier.writeLong(parcel, 5, params.binder);
        // Fields 6, 10 and 11 write the scope and feature arrays that the reader decodes through
        // Scope.CREATOR and Feature.CREATOR respectively.
        SignatureVerifier.writeParcelable(parcel, 6, params.scopes, i);
        SignatureVerifier.writeIBinder(parcel, 7, params.extras);
        SignatureVerifier.writeTypedValue(parcel, 8, params.account, i);
        SignatureVerifier.writeParcelable(parcel, 10, params.defaultFeatures, i);
        SignatureVerifier.writeParcelable(parcel, 11, params.apiFeatures, i);
        SignatureVerifier.writeBoolean(parcel, 12, params.connectionless);
        SignatureVerifier.writeInt(parcel, 13, params.requestCode);
        SignatureVerifier.writeBoolean(parcel, 14, params.requestExtras);
        SignatureVerifier.writeFloat(parcel, 15, params.tag);
        // Closes the object opened at start so the reader's readHeader obtains the correct end
        // offset. Without this call, the reader's loop bound would not match what was written.
        SignatureVerifier.finishObjectHeader(parcel, start);
    }
}
