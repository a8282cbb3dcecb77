/*
 * Immutable value holder for twelve device and app descriptors of an Android client. The nested
 * Builder collects the values, and its build() copies all twelve into the private constructor.
 * Every field may be null. equals treats two nulls as equal, hashCode hashes null as 0, and
 * toString prints "null". equals compares against any AndroidClientInfo through its getters, field
 * by field in declaration order. hashCode folds the same twelve fields in the same order, so two
 * instances holding equal values give equal hashes.
 */
package app.clientinfo;

/**
 * Package-private and final: callers work with the AndroidClientInfo type, and instances come only
 * from Builder.build().
 */
final class AutoAndroidClientInfo extends AndroidClientInfo {
        /**
         * Boxed Integer rather than int, so an unset SDK version stays null instead of defaulting
         * to 0. equals and hashCode then treat it like the String fields.
         */
        private final Integer sdkVersion;
        private final String model;
        private final String hardware;
        private final String device;
        private final String product;
        private final String osBuild;
        private final String manufacturer;
        private final String fingerprint;
        private final String locale;
        private final String country;
        private final String mccMnc;
        private final String applicationBuild;

    /**
     * Private, so Builder.build() in this file is the only place that creates instances. It stores
     * the arguments as given, with no null checks or validation.
     */
    private AutoAndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public String getCountry() {
        return this.country;
    }

    @Override
    public String getDevice() {
        return this.device;
    }

    @Override
    public String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: comparing an instance with itself returns true without reading any
        // field.
        if (o == this) {
            return true;
        } else if (o instanceof AndroidClientInfo) {
            AndroidClientInfo other = (AndroidClientInfo)o;
            // Each of the twelve blocks follows one rule: if this field is null, the other must
            // also be null; otherwise equals() on this field decides. The first mismatch returns
            // false at once. For example, a null sdkVersion against another's 28 returns false
            // here before model is read.
            if (this.sdkVersion == null) {
                if (other.getSdkVersion() != null) {
                    return false;
                }
            } else if (!this.sdkVersion.equals(other.getSdkVersion())) {
                return false;
            }

            if (this.model == null) {
                if (other.getModel() != null) {
                    return false;
                }
            } else if (!this.model.equals(other.getModel())) {
                return false;
            }

            if (this.hardware == null) {
                if (other.getHardware() != null) {
                    return false;
                }
            } else if (!this.hardware.equals(other.getHardware())) {
                return false;
            }

            if (this.device == null) {
                if (other.getDevice() != null) {
                    return false;
                }
            } else if (!this.device.equals(other.getDevice())) {
                return false;
            }

            if (this.product == null) {
                if (other.getProduct() != null) {
                    return false;
                }
            } else if (!this.product.equals(other.getProduct())) {
                return false;
            }

            if (this.osBuild == null) {
                if (other.getOsBuild() != null) {
                    return false;
                }
            } else if (!this.osBuild.equals(other.getOsBuild())) {
                return false;
            }

            if (this.manufacturer == null) {
                if (other.getManufacturer() != null) {
                    return false;
                }
            } else if (!this.manufacturer.equals(other.getManufacturer())) {
                return false;
            }

            if (this.fingerprint == null) {
                if (other.getFingerprint() != null) {
                    return false;
                }
            } else if (!this.fingerprint.equals(other.getFingerprint())) {
                return false;
            }

            if (this.locale == null) {
                if (other.getLocale() != null) {
                    return false;
                }
            } else if (!this.locale.equals(other.getLocale())) {
                return false;
            }

            if (this.country == null) {
                if (other.getCountry() != null) {
                    return false;
                }
            } else if (!this.country.equals(other.getCountry())) {
                return false;
            }

            if (this.mccMnc == null) {
                if (other.getMccMnc() != null) {
                    return false;
                }
            } else if (!this.mccMnc.equals(other.getMccMnc())) {
                return false;
            }

            if (this.applicationBuild == null) {
                if (other.getApplicationBuild() != null) {
                    return false;
                }
            } else if (!this.applicationBuild.equals(other.getApplicationBuild())) {
                return false;
            }

            // Reached only when all twelve fields matched.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getHardware() {
        return this.hardware;
    }

    @Override
    public String getLocale() {
        return this.locale;
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    @Override
    public String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public String getProduct() {
        return this.product;
    }

    @Override
    public Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public int hashCode() {
        // Starts from the sdkVersion hash (0 when null) XOR 1000003, then multiplies by 1000003,
        // and int overflow simply wraps. With sdkVersion null, 0 ^ 1000003 = 1000003, and 1000003
        // * 1000003 = 1000006000009, which wraps to -721379959.
        int hash = ((this.sdkVersion == null ? 0 : this.sdkVersion.hashCode()) ^ 1000003) * 1000003;
        // Each following line XORs in the next field's hash (0 for null) and multiplies again, in
        // the same field order that equals() uses. A change in any field's hash therefore changes
        // the final value.
        hash = (hash ^ (this.model == null ? 0 : this.model.hashCode())) * 1000003;
        hash = (hash ^ (this.hardware == null ? 0 : this.hardware.hashCode())) * 1000003;
        hash = (hash ^ (this.device == null ? 0 : this.device.hashCode())) * 1000003;
        hash = (hash ^ (this.product == null ? 0 : this.product.hashCode())) * 1000003;
        hash = (hash ^ (this.osBuild == null ? 0 : this.osBuild.hashCode())) * 1000003;
        hash = (hash ^ (this.manufacturer == null ? 0 : this.manufacturer.hashCode())) * 1000003;
        hash = (hash ^ (this.fingerprint == null ? 0 : this.fingerprint.hashCode())) * 1000003;
        hash = (hash ^ (this.locale == null ? 0 : this.locale.hashCode())) * 1000003;
        hash = (hash ^ (this.country == null ? 0 : this.country.hashCode())) * 1000003;
        hash = (hash ^ (this.mccMnc == null ? 0 : this.mccMnc.hashCode())) * 1000003;
        // The last field is XORed in without a trailing multiply. The result depends only on the
        // twelve values, so equal instances hash alike on every call.
        return hash ^ (this.applicationBuild == null ? 0 : this.applicationBuild.hashCode());
    }

    @Override
    public String toString() {
        // Labels the output AndroidClientInfo rather than this class name, listing all twelve
        // fields in declaration order. String concatenation prints null fields as the text null.
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }

    /**
     * Mutable collector for the twelve values. Every setter stores its argument unchecked and
     * returns this for chaining, and any field never set stays null.
     */
    static final class Builder extends AndroidClientInfo.Builder {
        private Integer sdkVersion;
        private String model;
        private String hardware;
        private String device;
        private String product;
        private String osBuild;
        private String manufacturer;
        private String fingerprint;
        private String locale;
        private String country;
        private String mccMnc;
        private String applicationBuild;

        @Override
        public AndroidClientInfo build() {
            return new AutoAndroidClientInfo(this.sdkVersion, this.model, this.hardware, this.device, this.product, this.osBuild, this.manufacturer, this.fingerprint, this.locale, this.country, this.mccMnc, this.applicationBuild);
        }

        @Override
        public AndroidClientInfo.Builder setApplicationBuild(String applicationBuild) {
            this.applicationBuild = applicationBuild;
            return this;
        }

        @Override
        public AndroidClientInfo.Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        @Override
        public AndroidClientInfo.Builder setDevice(String device) {
            this.device = device;
            return this;
        }

        @Override
        public AndroidClientInfo.Builder setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        @Override
        public AndroidClientInfo.Builder setHardware(String hardware) {
            this.hardware = hardware;
            return this;
        }

        @Override
        public AndroidClientInfo.Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public AndroidClientInfo.Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        @Override
        public AndroidClientInfo.Builder setMccMnc(String mccMnc) {
            this.mccMnc = mccMnc;
            return this;
        }

        @Override
        public AndroidClientInfo.Builder setModel(String model) {
            this.model = model;
            return this;
        }

        @Override
        public AndroidClientInfo.Builder setOsBuild(String osBuild) {
            this.osBuild = osBuild;
            return this;
        }

        @Override
        public AndroidClientInfo.Builder setProduct(String product) {
            this.product = product;
            return this;
        }

        @Override
        public AndroidClientInfo.Builder setSdkVersion(Integer sdkVersion) {
            // Null is accepted and clears a previously set version.
            this.sdkVersion =  sdkVersion;
            return this;
        }
    }
}
