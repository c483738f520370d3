package app.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import reader.ApiClient;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.material.datepicker.n_2;
import com.google.android.play.core.review.ReviewInfo;
import com.truecaller.android.sdk.oAuth.SdkOptionsDataBundle;

import f7.z_2;

import links.Token;
import links.Link;
import links.Notice;

import java.util.ArrayList;

import data.BundleData;
import data.MediaPart;
import data.Sample;
import data.Config;
import data.Session;

import entries.Entry;

import writer.ParcelWriter;

import picker.Contact;
import picker.ImagePickerConfig;
import picker.Role;

import account.Account2;
import account.Region;

import auth.Placement;
import auth.Selection;
import auth.Route;
import auth.Schedule;

import history.Record;

import signal.Signal;

import review.Alert;

public final class GeneratedParcelCreator implements Parcelable.Creator
{
    public final int type;
    
    public GeneratedParcelCreator(final int type) {
        this.type = type;
    }
    
    public static void writeMediaPart(final MediaPart obj, final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, obj.name);
        ParcelWriter.writeParcelable(parcel, 3, obj.data, flags);
        ParcelWriter.writeString(parcel, 4, obj.origin);
        ParcelWriter.writeLong(parcel, 5, obj.time);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    public static void writeSample(final Sample sample, final Parcel parcel) {
        final int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, sample.version);
        ParcelWriter.writeString(parcel, 2, sample.name);
        ParcelWriter.writeLong(parcel, 3, sample.time);
        final Long longValue = sample.longValue;
        if (longValue != null) {
            // header of field 4 with a size of 8 bytes
            parcel.writeInt(524292);
            parcel.writeLong(longValue);
        }
        ParcelWriter.writeString(parcel, 6, sample.text);
        ParcelWriter.writeString(parcel, 7, sample.source);
        final Double doubleValue = sample.doubleValue;
        if (doubleValue != null) {
            // header of field 8 with a size of 8 bytes
            parcel.writeInt(524296);
            parcel.writeDouble(doubleValue);
        }
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (type) {
            case 28: {
                return new messages.Message2(parcel);
            }
            case 27: {
                z_2.h(parcel, "parcel");
                final String firstText = parcel.readString();
                final boolean firstFlag = parcel.readInt() != 0;
                final String secondText = parcel.readString();
                final String thirdText = parcel.readString();
                final String fourthText = parcel.readString();
                final String fifthText = parcel.readString();
                final String sixthText = parcel.readString();
                final String seventhText = parcel.readString();
                final boolean secondFlag = parcel.readInt() != 0;
                final boolean thirdFlag = parcel.readInt() != 0;
                final boolean fourthFlag = parcel.readInt() != 0;
                final boolean fifthFlag = parcel.readInt() != 0;
                final boolean sixthFlag = parcel.readInt() != 0;
                final int number = parcel.readInt();
                final Contact firstContact = (Contact)parcel.readParcelable(ImagePickerConfig.class.getClassLoader());
                final Contact secondContact = (Contact)parcel.readParcelable(ImagePickerConfig.class.getClassLoader());
                final String eighthText = parcel.readString();
                final String ninthText = parcel.readString();
                final String tenthText = parcel.readString();
                final String eleventhText = parcel.readString();
                final Role role = Role.valueOf(parcel.readString());
                final String twelfthText = parcel.readString();
                final boolean seventhFlag = parcel.readInt() != 0;
                final int size = parcel.readInt();
                final ArrayList list = new ArrayList<Object>(size);
                for (int i = 0; i != size; ++i) {
                    list.add(parcel.readParcelable(ImagePickerConfig.class.getClassLoader()));
                }
                return new ImagePickerConfig(firstText, firstFlag, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, number, firstContact, secondContact, eighthText, ninthText, tenthText, eleventhText, role, twelfthText, seventhFlag, list);
            }
            case 26: {
                final int end = ApiClient.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        ApiClient.skipUnknownField(parcel, header);
                    }
                    else {
                        bundle = ApiClient.createBundle(parcel, header);
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new payloads.Payload(bundle);
            }
            case 25: {
                final int end = ApiClient.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        ApiClient.skipUnknownField(parcel, header);
                    }
                    else {
                        text = ApiClient.createString(parcel, header);
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new Token(text);
            }
            case 24: {
                final int end = ApiClient.validateObjectHeader(parcel);
                Uri firstUri = null;
                Uri secondUri = null;
                ArrayList tokens = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                ApiClient.skipUnknownField(parcel, header);
                            }
                            else {
                                tokens = ApiClient.createTypedList(parcel, header, Token.CREATOR);
                            }
                        }
                        else {
                            secondUri = (Uri)ApiClient.createParcelable(parcel, header, Uri.CREATOR);
                        }
                    }
                    else {
                        firstUri = (Uri)ApiClient.createParcelable(parcel, header, Uri.CREATOR);
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new Link(firstUri, secondUri, tokens);
            }
            case 23: {
                final int end = ApiClient.validateObjectHeader(parcel);
                Bundle bundle = null;
                Uri uri = null;
                long time = 0L;
                String firstText = null;
                String secondText = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ApiClient.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 6: {
                            uri = (Uri)ApiClient.createParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        case 5: {
                            bundle = ApiClient.createBundle(parcel, header);
                            continue;
                        }
                        case 4: {
                            time = ApiClient.readLong(parcel, header);
                            continue;
                        }
                        case 3: {
                            number = ApiClient.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            secondText = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 1: {
                            firstText = ApiClient.createString(parcel, header);
                            continue;
                        }
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new Notice(firstText, secondText, number, time, bundle, uri);
            }
            case 22: {
                final PendingIntent pendingIntent = (PendingIntent)parcel.readParcelable(ReviewInfo.class.getClassLoader());
                final boolean flag = parcel.readInt() != 0;
                return new Alert(pendingIntent, flag);
            }
            case 21: {
                return new com.google.android.material.timepicker.f_2(parcel);
            }
            case 20: {
                return new com.google.android.material.slider.g_2(parcel);
            }
            case 19: {
                return new com.google.android.material.slider.e_2(parcel);
            }
            case 18: {
                return new Entry(parcel);
            }
            case 17: {
                return n_2.a(parcel.readInt(), parcel.readInt());
            }
            case 16: {
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            }
            case 15: {
                final n_2 first = (n_2)parcel.readParcelable(n_2.class.getClassLoader());
                final n_2 second = (n_2)parcel.readParcelable(n_2.class.getClassLoader());
                final n_2 third = (n_2)parcel.readParcelable(n_2.class.getClassLoader());
                final com.google.android.material.datepicker.b_2 fourth = (com.google.android.material.datepicker.b_2)parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                final int value = parcel.readInt();
                return new com.google.android.material.datepicker.c_2(first, second, fourth, third, value);
            }
            case 14: {
                return new Signal(parcel);
            }
            case 13: {
                return new Record(parcel);
            }
            case 12: {
                final int end = ApiClient.validateObjectHeader(parcel);
                int version = 0;
                l4.b_2 result = null;
                Region region = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                ApiClient.skipUnknownField(parcel, header);
                            }
                            else {
                                region = (Region)ApiClient.createParcelable(parcel, header, Region.CREATOR);
                            }
                        }
                        else {
                            result = (l4.b_2)ApiClient.createParcelable(parcel, header, l4.b_2.CREATOR);
                        }
                    }
                    else {
                        version = ApiClient.readInt(parcel, header);
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new Schedule(version, result, region);
            }
            case 11: {
                final int end = ApiClient.validateObjectHeader(parcel);
                int version = 0;
                Account2 account = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            ApiClient.skipUnknownField(parcel, header);
                        }
                        else {
                            account = (Account2)ApiClient.createParcelable(parcel, header, Account2.CREATOR);
                        }
                    }
                    else {
                        version = ApiClient.readInt(parcel, header);
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new Route(version, account);
            }
            case 10: {
                final int end = ApiClient.validateObjectHeader(parcel);
                String text = null;
                ArrayList<String> list = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            ApiClient.skipUnknownField(parcel, header);
                        }
                        else {
                            text = ApiClient.createString(parcel, header);
                        }
                    }
                    else {
                        final int length = ApiClient.readSize(parcel, header);
                        final int dataPosition = parcel.dataPosition();
                        if (length == 0) {
                            list = null;
                        }
                        else {
                            list = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + length);
                        }
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new Selection(text, list);
            }
            case 9: {
                final int end = ApiClient.validateObjectHeader(parcel);
                int first = 0;
                int second = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0001') {
                        if (field != '\u0002') {
                            if (field != '\u0003') {
                                ApiClient.skipUnknownField(parcel, header);
                            }
                            else {
                                intent = (Intent)ApiClient.createParcelable(parcel, header, Intent.CREATOR);
                            }
                        }
                        else {
                            second = ApiClient.readInt(parcel, header);
                        }
                    }
                    else {
                        first = ApiClient.readInt(parcel, header);
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new Placement(first, second, intent);
            }
            case 8: {
                final int end = ApiClient.validateObjectHeader(parcel);
                long field6 = 0L;
                long field7 = 0L;
                long field13 = 0L;
                long field14 = 0L;
                long field22 = 0L;
                String field25 = "";
                String field26 = "";
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                Boolean field21 = null;
                ArrayList<String> field23 = null;
                String field24 = null;
                String field27 = null;
                long field11 = -2147483648L;
                boolean field9 = true;
                boolean field10 = false;
                int field15 = 0;
                boolean field16 = true;
                boolean field18 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ApiClient.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 27: {
                            field27 = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 26: {
                            field26 = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 25: {
                            field25 = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 24: {
                            field24 = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 23: {
                            final int length = ApiClient.readSize(parcel, header);
                            final int dataPosition = parcel.dataPosition();
                            if (length == 0) {
                                field23 = null;
                                continue;
                            }
                            field23 = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + length);
                            continue;
                        }
                        case 22: {
                            field22 = ApiClient.readLong(parcel, header);
                            continue;
                        }
                        case 21: {
                            final int length = ApiClient.readSize(parcel, header);
                            if (length == 0) {
                                field21 = null;
                                continue;
                            }
                            ApiClient.checkSize(parcel, length, 4);
                            field21 = parcel.readInt() != 0;
                            continue;
                        }
                        case 19: {
                            field19 = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 18: {
                            field18 = ApiClient.readBoolean(parcel, header);
                            continue;
                        }
                        case 16: {
                            field16 = ApiClient.readBoolean(parcel, header);
                            continue;
                        }
                        case 15: {
                            field15 = ApiClient.readInt(parcel, header);
                            continue;
                        }
                        case 14: {
                            field14 = ApiClient.readLong(parcel, header);
                            continue;
                        }
                        case 13: {
                            field13 = ApiClient.readLong(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 11: {
                            field11 = ApiClient.readLong(parcel, header);
                            continue;
                        }
                        case 10: {
                            field10 = ApiClient.readBoolean(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = ApiClient.readBoolean(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = ApiClient.readLong(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = ApiClient.readLong(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = ApiClient.createString(parcel, header);
                            continue;
                        }
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new Config(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27);
            }
            case 7: {
                final int end = ApiClient.validateObjectHeader(parcel);
                long time = 0L;
                String name = null;
                Long longValue = null;
                Float floatValue = null;
                String text = null;
                String source = null;
                Double doubleValue = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ApiClient.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 8: {
                            final int length = ApiClient.readSize(parcel, header);
                            if (length == 0) {
                                doubleValue = null;
                                continue;
                            }
                            ApiClient.checkSize(parcel, length, 8);
                            doubleValue = parcel.readDouble();
                            continue;
                        }
                        case 7: {
                            source = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            text = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            floatValue = ApiClient.readFloatObject(parcel, header);
                            continue;
                        }
                        case 4: {
                            final int length = ApiClient.readSize(parcel, header);
                            if (length == 0) {
                                longValue = null;
                                continue;
                            }
                            ApiClient.checkSize(parcel, length, 8);
                            longValue = parcel.readLong();
                            continue;
                        }
                        case 3: {
                            time = ApiClient.readLong(parcel, header);
                            continue;
                        }
                        case 2: {
                            name = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 1: {
                            version = ApiClient.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new Sample(version, name, time, longValue, floatValue, text, source, doubleValue);
            }
            case 6: {
                final int end = ApiClient.validateObjectHeader(parcel);
                String name = null;
                BundleData data = null;
                String origin = null;
                long time = 0L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                if (field != '\u0005') {
                                    ApiClient.skipUnknownField(parcel, header);
                                }
                                else {
                                    time = ApiClient.readLong(parcel, header);
                                }
                            }
                            else {
                                origin = ApiClient.createString(parcel, header);
                            }
                        }
                        else {
                            data = (BundleData)ApiClient.createParcelable(parcel, header, BundleData.CREATOR);
                        }
                    }
                    else {
                        name = ApiClient.createString(parcel, header);
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new MediaPart(name, data, origin, time);
            }
            case 5: {
                final int end = ApiClient.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        ApiClient.skipUnknownField(parcel, header);
                    }
                    else {
                        bundle = ApiClient.createBundle(parcel, header);
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new BundleData(bundle);
            }
            case 4: {
                final int end = ApiClient.validateObjectHeader(parcel);
                long firstTime = 0L;
                long secondTime = 0L;
                long thirdTime = 0L;
                String secondText = null;
                String firstText = null;
                Sample sample = null;
                String thirdText = null;
                MediaPart firstPart = null;
                MediaPart secondPart = null;
                MediaPart thirdPart = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ApiClient.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 12: {
                            thirdPart = (MediaPart)ApiClient.createParcelable(parcel, header, MediaPart.CREATOR);
                            continue;
                        }
                        case 11: {
                            thirdTime = ApiClient.readLong(parcel, header);
                            continue;
                        }
                        case 10: {
                            secondPart = (MediaPart)ApiClient.createParcelable(parcel, header, MediaPart.CREATOR);
                            continue;
                        }
                        case 9: {
                            secondTime = ApiClient.readLong(parcel, header);
                            continue;
                        }
                        case 8: {
                            firstPart = (MediaPart)ApiClient.createParcelable(parcel, header, MediaPart.CREATOR);
                            continue;
                        }
                        case 7: {
                            thirdText = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            flag = ApiClient.readBoolean(parcel, header);
                            continue;
                        }
                        case 5: {
                            firstTime = ApiClient.readLong(parcel, header);
                            continue;
                        }
                        case 4: {
                            sample = (Sample)ApiClient.createParcelable(parcel, header, Sample.CREATOR);
                            continue;
                        }
                        case 3: {
                            secondText = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            firstText = ApiClient.createString(parcel, header);
                            continue;
                        }
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new Session(firstText, secondText, sample, firstTime, flag, thirdText, firstPart, secondTime, secondPart, thirdTime, thirdPart);
            }
            case 3: {
                final int end = ApiClient.validateObjectHeader(parcel);
                String text = null;
                Integer field5 = null;
                LatLng position = null;
                StreetViewPanoramaCamera camera = null;
                KeyboardController source = null;
                byte field6 = 0;
                byte field7 = 0;
                byte field8 = 0;
                byte field9 = 0;
                byte field10 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ApiClient.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 11: {
                            source = (KeyboardController)ApiClient.createParcelable(parcel, header, KeyboardController.CREATOR);
                            continue;
                        }
                        case 10: {
                            field10 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 5: {
                            final int length = ApiClient.readSize(parcel, header);
                            if (length == 0) {
                                field5 = null;
                                continue;
                            }
                            ApiClient.checkSize(parcel, length, 4);
                            field5 = parcel.readInt();
                            continue;
                        }
                        case 4: {
                            position = (LatLng)ApiClient.createParcelable(parcel, header, LatLng.CREATOR);
                            continue;
                        }
                        case 3: {
                            text = ApiClient.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            camera = (StreetViewPanoramaCamera)ApiClient.createParcelable(parcel, header, StreetViewPanoramaCamera.CREATOR);
                            continue;
                        }
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new StreetViewPanoramaOptions(camera, text, position, field5, field6, field7, field8, field9, field10, source);
            }
            case 2: {
                final int end = ApiClient.validateObjectHeader(parcel);
                LatLngBounds bounds = null;
                Float field16 = null;
                Float field17 = null;
                CameraPosition position = null;
                int field4 = 0;
                byte field2 = -1;
                byte field3 = -1;
                byte field6 = -1;
                byte field7 = -1;
                byte field8 = -1;
                byte field9 = -1;
                byte field10 = -1;
                byte field11 = -1;
                byte field12 = -1;
                byte field14 = -1;
                byte field15 = -1;
                byte field19 = -1;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ApiClient.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 19: {
                            field19 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 18: {
                            bounds = (LatLngBounds)ApiClient.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            continue;
                        }
                        case 17: {
                            field17 = ApiClient.readFloatObject(parcel, header);
                            continue;
                        }
                        case 16: {
                            field16 = ApiClient.readFloatObject(parcel, header);
                            continue;
                        }
                        case 15: {
                            field15 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 14: {
                            field14 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 11: {
                            field11 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 10: {
                            field10 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 5: {
                            position = (CameraPosition)ApiClient.createParcelable(parcel, header, CameraPosition.CREATOR);
                            continue;
                        }
                        case 4: {
                            field4 = ApiClient.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = ApiClient.readByte(parcel, header);
                            continue;
                        }
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new GoogleMapOptions(field2, field3, field4, position, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field17, bounds, field19);
            }
            case 1: {
                final int end = ApiClient.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        ApiClient.skipUnknownField(parcel, header);
                    }
                    else {
                        value = ApiClient.readInt(parcel, header);
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new KeyboardController(value);
            }
            case 0: {
                final int end = ApiClient.validateObjectHeader(parcel);
                float first = 0.0f;
                float second = 0.0f;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char field = (char)header;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            ApiClient.skipUnknownField(parcel, header);
                        }
                        else {
                            second = ApiClient.readFloat(parcel, header);
                        }
                    }
                    else {
                        first = ApiClient.readFloat(parcel, header);
                    }
                }
                ApiClient.ensureAtEnd(parcel, end);
                return new ConfirmDismissListener(first, second);
            }
            default: {
                return new SdkOptionsDataBundle(parcel);
            }
        }
    }
    
    @Override
    public final Object[] newArray(final int size) {
        switch (type) {
            default: {
                return new SdkOptionsDataBundle[size];
            }
            case 28: {
                return new messages.Message2[size];
            }
            case 27: {
                return new ImagePickerConfig[size];
            }
            case 26: {
                return new payloads.Payload[size];
            }
            case 25: {
                return new Token[size];
            }
            case 24: {
                return new Link[size];
            }
            case 23: {
                return new Notice[size];
            }
            case 22: {
                return new ReviewInfo[size];
            }
            case 21: {
                return new com.google.android.material.timepicker.f_2[size];
            }
            case 20: {
                return new com.google.android.material.slider.g_2[size];
            }
            case 19: {
                return new com.google.android.material.slider.e_2[size];
            }
            case 18: {
                return new Entry[size];
            }
            case 17: {
                return new n_2[size];
            }
            case 16: {
                return new com.google.android.material.datepicker.d_2[size];
            }
            case 15: {
                return new com.google.android.material.datepicker.c_2[size];
            }
            case 14: {
                return new Signal[size];
            }
            case 13: {
                return new Record[size];
            }
            case 12: {
                return new Schedule[size];
            }
            case 11: {
                return new Route[size];
            }
            case 10: {
                return new Selection[size];
            }
            case 9: {
                return new Placement[size];
            }
            case 8: {
                return new Config[size];
            }
            case 7: {
                return new Sample[size];
            }
            case 6: {
                return new MediaPart[size];
            }
            case 5: {
                return new BundleData[size];
            }
            case 4: {
                return new Session[size];
            }
            case 3: {
                return new StreetViewPanoramaOptions[size];
            }
            case 2: {
                return new GoogleMapOptions[size];
            }
            case 1: {
                return new KeyboardController[size];
            }
            case 0: {
                return new ConfirmDismissListener[size];
            }
        }
    }
}
