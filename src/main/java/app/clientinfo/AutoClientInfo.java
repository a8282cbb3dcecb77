/*
 * Immutable pair of a client type and an optional AndroidClientInfo, built through the nested
 * Builder and compared, hashed and printed by both fields.
 */
package app.clientinfo;

final class AutoClientInfo extends ClientInfo {
    private final ClientType clientType;
    private final AndroidClientInfo androidClientInfo;

    @Override
    public AndroidClientInfo getAndroidClientInfo() {
        return this.androidClientInfo;
    }

    @Override
    public ClientInfo.ClientType getClientType() {
        return this.clientType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ClientInfo) {
            ClientInfo other = (ClientInfo)o;
            // Compares against any ClientInfo through its getters. A null type on this side
            // matches only a null type on the other.
            ClientInfo.ClientType ownType = this.clientType;
            if (ownType == null) {
                if (other.getClientType() != null) {
                    return false;
                }
            } else if (!this.clientType.equals(other.getClientType())) {
                return false;
            }

            // The nested AndroidClientInfo is compared with its own equals(), so two instances
            // match only if all of its fields match too. Null matches only null.
            AndroidClientInfo ownAndroidInfo = this.androidClientInfo;
            if (ownAndroidInfo == null) {
                if (other.getAndroidClientInfo() != null) {
                    return false;
                }
            } else if (!this.androidClientInfo.equals(other.getAndroidClientInfo())) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int androidHash = 0;
        // Same fold as AndroidClientInfo: the clientType hash (0 when null) XOR 1000003, times
        // 1000003. The result is then XORed with the nested info's hash, which stays 0 when that
        // info is null.
        int hash = ((this.clientType == null ? 0 : this.clientType.hashCode()) ^ 1000003) * 1000003;
        AndroidClientInfo ownAndroidInfo = this.androidClientInfo;
        if (ownAndroidInfo != null) {
            androidHash = ownAndroidInfo.hashCode();
        }

        return hash ^ androidHash;
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    /**
     * Private, so instances come only from Builder.build().
     */
    private AutoClientInfo(ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    static final class Builder extends ClientInfo.Builder {
        private ClientType clientType;
        private AndroidClientInfo androidClientInfo;

        @Override
        public ClientInfo build() {
            // No field is required: build() with nothing set yields an instance whose two fields
            // are null.
            return new AutoClientInfo(this.clientType, this.androidClientInfo);
        }

        @Override
        public ClientInfo.Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public ClientInfo.Builder setClientType(ClientType clientType) {
            this.clientType = clientType;
            return this;
        }
    }
}
