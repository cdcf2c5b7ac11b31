/*
 * Defines ReportData, the protobuf-nano message that crash, ANR and API reports from the writer
 * classes all become before their bytes reach a stream. Each of its 38 fields has a fixed field
 * number. clear sets the defaults, and writeTo and computeSerializedSize emit only non-default
 * fields under identical conditions. mergeFrom and the two parseFrom methods read the same wire
 * format back. MessageNano.toByteArray asks for the size first and then calls writeTo, so those
 * two methods must stay in step.
 */
package com.cmcm.orionbase.protocol;

import java.io.IOException;

/**
 * Container for the nested ReportData message class.
 */
public interface DataManager {

    /**
     * Each public field maps to one field number. Strings default to empty and numbers to zero;
     * writeTo omits those defaults, and mergeFrom leaves a field untouched when the input lacks
     * it.
     */
    public static final class ReportData extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Shared zero-length array, volatile so that the double-checked initialization in
         * emptyArray publishes a fully built array to other threads.
         */
        private static volatile ReportData[] _emptyArray;

        /**
         * Returns the same zero-length array on every call after the first, so callers can use it
         * as a default without allocating.
         */
        public static ReportData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the library-wide lazy-init lock; the second null check inside stops two
                // threads that both saw null from each creating an array.
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        // Zero length, so sharing one instance hands no elements from one caller
                        // to another.
                        _emptyArray = new ReportData[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field numbers follow declaration order: sessionId is 1, brand 2, and so on through
         * jsScene at 38.
         */
        public String sessionId;
        public String brand;
        public String model;
        public String deviceID;
        public String ruid;
        public String corpid;
        public String clientId;
        public String version;
        /**
         * Sent as an int32 varint; a negative value would be sign-extended to ten bytes on the
         * wire.
         */
        public int osType;
        public String appVersion;
        public String appName;
        public String appPackage;
        public int androidVersion;
        public String className;
        public String stackMsg;
        public int env;
        public String appModuleName;
        /**
         * env and netType hold whatever int CommonUtils returns for device and network state; zero
         * is omitted like any other default.
         */
        public int netType;
        /**
         * ctime and duration are int64; writePublic fills ctime with epoch milliseconds and
         * duration from OrionHawk.getUseTime.
         */
        public long ctime;
        /**
         * stackMsgType and errorPlatformType carry PublicWriter's exception and collapse codes, so
         * a Java crash report writes 1 and 1 under fields 20 and 21.
         */
        public int stackMsgType;
        public int errorPlatformType;
        public String sdkVersion;
        public long duration;
        /**
         * appStartupTimes through batteryPerformance are not set by PublicWriter.writePublic, so
         * reports built there keep them empty and they never appear in the bytes.
         */
        public String appStartupTimes;
        public String netEquipment;
        public String errorType;
        public String errorSource;
        public String requestType;
        public String status;
        public String request;
        public String response;
        public String customizationError;
        public String cpu;
        public String memory;
        public String storage;
        public String batteryPerformance;
        /**
         * jsRole and jsScene take field numbers 37 and 38, whose tags need two varint bytes, as
         * does the tag of every field numbered 16 or higher.
         */
        public String jsRole;
        public String jsScene;

        /**
         * Starting from clear means no field is null, which writeTo and computeSerializedSize rely
         * on because they call equals on each string.
         */
        public ReportData() {
            clear();
        }

        /**
         * Resets every field to its default and returns this, so a reused instance can be refilled
         * or merged into from scratch.
         */
        public ReportData clear() {
            sessionId = "";
            brand = "";
            model = "";
            deviceID = "";
            ruid = "";
            corpid = "";
            clientId = "";
            version = "";
            osType = 0;
            appVersion = "";
            appName = "";
            appPackage = "";
            androidVersion = 0;
            className = "";
            stackMsg = "";
            env = 0;
            appModuleName = "";
            netType = 0;
            ctime = 0L;
            stackMsgType = 0;
            errorPlatformType = 0;
            sdkVersion = "";
            duration = 0L;
            appStartupTimes = "";
            netEquipment = "";
            errorType = "";
            errorSource = "";
            requestType = "";
            status = "";
            request = "";
            response = "";
            customizationError = "";
            cpu = "";
            memory = "";
            storage = "";
            batteryPerformance = "";
            jsRole = "";
            jsScene = "";
            // Setting cachedSize to -1 marks the serialized size as unknown, so a stale size is
            // not reused after the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields in ascending number order and skips each field equal to its default; a
         * string set to empty and one never set produce the same bytes.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A null string field would throw NullPointerException here; writePublic prevents this
            // by mapping null to empty.
            if (!this.sessionId.equals("")) {
                // writeString emits the tag, the UTF-8 byte length as a varint, then the bytes:
                // sessionId "abc" becomes 0x0A 0x03 followed by the three characters.
                output.writeString(1, this.sessionId);
            }
            if (!this.brand.equals("")) {
                output.writeString(2, this.brand);
            }
            if (!this.model.equals("")) {
                output.writeString(3, this.model);
            }
            if (!this.deviceID.equals("")) {
                output.writeString(4, this.deviceID);
            }
            if (!this.ruid.equals("")) {
                output.writeString(5, this.ruid);
            }
            if (!this.corpid.equals("")) {
                output.writeString(6, this.corpid);
            }
            if (!this.clientId.equals("")) {
                output.writeString(7, this.clientId);
            }
            if (!this.version.equals("")) {
                output.writeString(8, this.version);
            }
            // Numeric fields are skipped when zero, so after parsing an osType of 0 cannot be told
            // apart from an unset one.
            if (this.osType != 0) {
                output.writeInt32(9, this.osType);
            }
            if (!this.appVersion.equals("")) {
                output.writeString(10, this.appVersion);
            }
            if (!this.appName.equals("")) {
                output.writeString(11, this.appName);
            }
            if (!this.appPackage.equals("")) {
                output.writeString(12, this.appPackage);
            }
            if (this.androidVersion != 0) {
                // androidVersion holds Build.VERSION.SDK_INT when built by writePublic; for
                // example, 28 encodes as tag 0x68 (104, that is 13 << 3 | 0) plus one value byte.
                output.writeInt32(13, this.androidVersion);
            }
            if (!this.className.equals("")) {
                output.writeString(14, this.className);
            }
            if (!this.stackMsg.equals("")) {
                output.writeString(15, this.stackMsg);
            }
            if (this.env != 0) {
                // Field 16 is the first field whose tag, 128, needs two varint bytes.
                output.writeInt32(16, this.env);
            }
            if (!this.appModuleName.equals("")) {
                output.writeString(17, this.appModuleName);
            }
            if (this.netType != 0) {
                output.writeInt32(18, this.netType);
            }
            if (this.ctime != 0L) {
                // ctime is written as a varint64; an epoch-millisecond value of about 41 bits
                // takes six value bytes.
                output.writeInt64(19, this.ctime);
            }
            if (this.stackMsgType != 0) {
                output.writeInt32(20, this.stackMsgType);
            }
            if (this.errorPlatformType != 0) {
                output.writeInt32(21, this.errorPlatformType);
            }
            if (!this.sdkVersion.equals("")) {
                output.writeString(22, this.sdkVersion);
            }
            if (this.duration != 0L) {
                // A zero duration is omitted, so a report with no recorded use time carries no
                // field 23.
                output.writeInt64(23, this.duration);
            }
            if (!this.appStartupTimes.equals("")) {
                output.writeString(24, this.appStartupTimes);
            }
            if (!this.netEquipment.equals("")) {
                output.writeString(25, this.netEquipment);
            }
            if (!this.errorType.equals("")) {
                output.writeString(26, this.errorType);
            }
            if (!this.errorSource.equals("")) {
                output.writeString(27, this.errorSource);
            }
            if (!this.requestType.equals("")) {
                output.writeString(28, this.requestType);
            }
            if (!this.status.equals("")) {
                output.writeString(29, this.status);
            }
            if (!this.request.equals("")) {
                output.writeString(30, this.request);
            }
            if (!this.response.equals("")) {
                output.writeString(31, this.response);
            }
            if (!this.customizationError.equals("")) {
                output.writeString(32, this.customizationError);
            }
            if (!this.cpu.equals("")) {
                output.writeString(33, this.cpu);
            }
            if (!this.memory.equals("")) {
                output.writeString(34, this.memory);
            }
            if (!this.storage.equals("")) {
                output.writeString(35, this.storage);
            }
            if (!this.batteryPerformance.equals("")) {
                output.writeString(36, this.batteryPerformance);
            }
            // When OrionHawk returns null for jsRole or jsScene, writePublic stores empty, and
            // these two fields are left out.
            if (!this.jsRole.equals("")) {
                output.writeString(37, this.jsRole);
            }
            if (!this.jsScene.equals("")) {
                output.writeString(38, this.jsScene);
            }
            // Hands on to the base class's writeTo once every field has been written.
            super.writeTo(output);
        }

        /**
         * Must test exactly the same conditions as writeTo, field for field.
         * MessageNano.toByteArray allocates a buffer of this size and then calls writeTo, so any
         * mismatch breaks serialization.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's size, then adds one term per non-default field.
            int size = super.computeSerializedSize();
            if (!this.sessionId.equals("")) {
                // For a string the term is tag size plus length prefix plus UTF-8 bytes: sessionId
                // "abc" adds 1 + 1 + 3 = 5.
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                1, this.sessionId);
            }
            if (!this.brand.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                2, this.brand);
            }
            if (!this.model.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                3, this.model);
            }
            if (!this.deviceID.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                4, this.deviceID);
            }
            if (!this.ruid.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                5, this.ruid);
            }
            if (!this.corpid.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                6, this.corpid);
            }
            if (!this.clientId.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                7, this.clientId);
            }
            if (!this.version.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                8, this.version);
            }
            if (this.osType != 0) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(
                                9, this.osType);
            }
            if (!this.appVersion.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                10, this.appVersion);
            }
            if (!this.appName.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                11, this.appName);
            }
            if (!this.appPackage.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                12, this.appPackage);
            }
            if (this.androidVersion != 0) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(
                                13, this.androidVersion);
            }
            // A Java crash sends its class name here. ANR and API reports reach writePublic with
            // an empty or null class name, so field 14 is absent for them.
            if (!this.className.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                14, this.className);
            }
            if (!this.stackMsg.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                15, this.stackMsg);
            }
            if (this.env != 0) {
                // computeInt32Size for field 16 counts a two-byte tag: env = 3 adds 2 + 1 = 3
                // bytes.
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(
                                16, this.env);
            }
            if (!this.appModuleName.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                17, this.appModuleName);
            }
            if (this.netType != 0) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(
                                18, this.netType);
            }
            // The same rule as in writeTo: a 41-bit timestamp adds one tag byte plus six value
            // bytes, 7 in total.
            if (this.ctime != 0L) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(
                                19, this.ctime);
            }
            if (this.stackMsgType != 0) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(
                                20, this.stackMsgType);
            }
            if (this.errorPlatformType != 0) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(
                                21, this.errorPlatformType);
            }
            if (!this.sdkVersion.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                22, this.sdkVersion);
            }
            // Kept in step with the duration check in writeTo; both compare against 0L.
            if (this.duration != 0L) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(
                                23, this.duration);
            }
            if (!this.appStartupTimes.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                24, this.appStartupTimes);
            }
            if (!this.netEquipment.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                25, this.netEquipment);
            }
            if (!this.errorType.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                26, this.errorType);
            }
            if (!this.errorSource.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                27, this.errorSource);
            }
            if (!this.requestType.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                28, this.requestType);
            }
            if (!this.status.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                29, this.status);
            }
            if (!this.request.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                30, this.request);
            }
            if (!this.response.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                31, this.response);
            }
            if (!this.customizationError.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                32, this.customizationError);
            }
            if (!this.cpu.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                33, this.cpu);
            }
            if (!this.memory.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                34, this.memory);
            }
            if (!this.storage.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                35, this.storage);
            }
            if (!this.batteryPerformance.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                36, this.batteryPerformance);
            }
            if (!this.jsRole.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                37, this.jsRole);
            }
            // The tag for field 38, 306, is above 127, so computeStringSize counts two tag bytes
            // here.
            if (!this.jsScene.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
                                38, this.jsScene);
            }
            return size;
        }

        /**
         * Reads tags until the input ends. Each tag is the field number shifted left by three,
         * ORed with the wire type, so case 10 is field 1 (1 << 3 | 2, length-delimited) and case
         * 72 is field 9 (9 << 3 | 0, varint).
         */
        @Override
        public ReportData mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // readTag returns 0 at the end of the buffer, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown or mistyped tags, for example field 9 sent length-delimited as
                        // tag 74, are skipped and their contents are dropped; parseUnknownField
                        // returns false on an end-group tag, which also stops parsing.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input,
                                tag)) {
                            // Returning here leaves the fields read so far in place.
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A field that appears more than once keeps the last value read; fields
                        // absent from the input keep whatever this object held before the merge.
                        this.sessionId = input.readString();
                        break;
                    }
                    case 18: {
                        this.brand = input.readString();
                        break;
                    }
                    case 26: {
                        this.model = input.readString();
                        break;
                    }
                    case 34: {
                        this.deviceID = input.readString();
                        break;
                    }
                    case 42: {
                        this.ruid = input.readString();
                        break;
                    }
                    case 50: {
                        this.corpid = input.readString();
                        break;
                    }
                    case 58: {
                        this.clientId = input.readString();
                        break;
                    }
                    case 66: {
                        this.version = input.readString();
                        break;
                    }
                    case 72: {
                        // readInt32 accepts the ten-byte sign-extended form, so negative values
                        // written by writeTo round-trip.
                        this.osType = input.readInt32();
                        break;
                    }
                    case 82: {
                        this.appVersion = input.readString();
                        break;
                    }
                    case 90: {
                        this.appName = input.readString();
                        break;
                    }
                    case 98: {
                        this.appPackage = input.readString();
                        break;
                    }
                    case 104: {
                        this.androidVersion = input.readInt32();
                        break;
                    }
                    case 114: {
                        this.className = input.readString();
                        break;
                    }
                    case 122: {
                        this.stackMsg = input.readString();
                        break;
                    }
                    // Tag 128 is field 16 with varint type, the first tag that arrives as two
                    // bytes on the wire.
                    case 128: {
                        this.env = input.readInt32();
                        break;
                    }
                    case 138: {
                        this.appModuleName = input.readString();
                        break;
                    }
                    case 144: {
                        this.netType = input.readInt32();
                        break;
                    }
                    case 152: {
                        // Tag 152 is field 19 (19 << 3 | 0), read as int64.
                        this.ctime = input.readInt64();
                        break;
                    }
                    case 160: {
                        this.stackMsgType = input.readInt32();
                        break;
                    }
                    case 168: {
                        this.errorPlatformType = input.readInt32();
                        break;
                    }
                    case 178: {
                        this.sdkVersion = input.readString();
                        break;
                    }
                    // Tag 184 is field 23 (23 << 3 | 0), the duration value.
                    case 184: {
                        this.duration = input.readInt64();
                        break;
                    }
                    case 194: {
                        this.appStartupTimes = input.readString();
                        break;
                    }
                    case 202: {
                        this.netEquipment = input.readString();
                        break;
                    }
                    case 210: {
                        this.errorType = input.readString();
                        break;
                    }
                    case 218: {
                        this.errorSource = input.readString();
                        break;
                    }
                    case 226: {
                        this.requestType = input.readString();
                        break;
                    }
                    case 234: {
                        this.status = input.readString();
                        break;
                    }
                    case 242: {
                        this.request = input.readString();
                        break;
                    }
                    case 250: {
                        this.response = input.readString();
                        break;
                    }
                    // 258 is 32 << 3 | 2; each following string field adds 8 to the tag, up to 306
                    // for field 38.
                    case 258: {
                        this.customizationError = input.readString();
                        break;
                    }
                    case 266: {
                        this.cpu = input.readString();
                        break;
                    }
                    case 274: {
                        this.memory = input.readString();
                        break;
                    }
                    case 282: {
                        this.storage = input.readString();
                        break;
                    }
                    case 290: {
                        this.batteryPerformance = input.readString();
                        break;
                    }
                    // Tags 298 and 306 are the last known fields; any higher tag goes to the
                    // default branch and is skipped.
                    case 298: {
                        this.jsRole = input.readString();
                        break;
                    }
                    case 306: {
                        this.jsScene = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh ReportData; malformed or truncated data raises
         * InvalidProtocolBufferNanoException.
         */
        public static ReportData parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // mergeFrom(MessageNano, byte[]) wraps the array in a coded input and merges it into
            // the new instance.
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new ReportData(), data);
        }

        /**
         * Reads from an existing coded input into a fresh instance, stopping at the input's end or
         * at an end-group tag.
         */
        public static ReportData parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ReportData().mergeFrom(input);
        }
    }
}
