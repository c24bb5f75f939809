/*
 * Parcelable form of price settings, so instances can be placed in a Bundle or Intent. The top
 * level parcels only its id and four int fields, while the nested AddressBean and ValueBean each
 * parcel their own string fields. Each CREATOR field lets Android rebuild its type from a parcel.
 */
package com.valsavia.hising.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SelfPriceData implements Parcelable {
    public long id;
    public int is_deduct;
    public int is_talk;
    public int is_accept_address;
    public int address_id;
    public ValueBean value;
    public AddressBean address;

    /**
     * Reads in exactly the order writeToParcel writes: the long id, then is_deduct, is_talk,
     * is_accept_address and address_id. Reordering one side misaligns every later field. value and
     * address are not read, so they stay null on a rebuilt instance.
     */
    public SelfPriceData(Parcel in) {
        id = in.readLong();
        is_deduct = in.readInt();
        is_talk = in.readInt();
        is_accept_address = in.readInt();
        address_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(is_deduct);
        dest.writeInt(is_talk);
        dest.writeInt(is_accept_address);
        dest.writeInt(address_id);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public static final Creator<SelfPriceData> CREATOR = new Creator<SelfPriceData>() {
        @Override
        public SelfPriceData createFromParcel(Parcel in) {
            return new SelfPriceData(in);
        }

        @Override
        public SelfPriceData[] newArray(int size) {
            return new SelfPriceData[size];
        }
    };

    public static class AddressBean implements Parcelable {
        public String province;
        public String city;

        public AddressBean() {
        }

        /**
         * Reads province then city, the order writeToParcel writes them. A null string round-trips
         * as null.
         */
        public AddressBean(Parcel in) {
            province = in.readString();
            city = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(province);
            dest.writeString(city);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel in) {
                return new AddressBean(in);
            }

            @Override
            public AddressBean[] newArray(int size) {
                return new AddressBean[size];
            }
        };
    }

    public static class ValueBean implements Parcelable {

        public String amounts;
        public String ratio;
        public String year;
        public String is_reward;
        public String is_dividend;

        public ValueBean() {
        }

        /**
         * Appends the suffix 年 only when year is non-empty and lacks it. For example, "3" becomes
         * "3年", "3年" stays as it is, and null or empty is returned unchanged. The field itself is
         * never modified.
         */
        public String getYear(){
            if(!TextUtils.isEmpty(year)&&!year.contains("年")){
                return year+"年";
            }
            return year;
        }

        /**
         * Reads the five strings in write order: amounts, ratio, year, is_reward, is_dividend. All
         * are strings here, so numbers arrive as text.
         */
        public ValueBean(Parcel in) {
            amounts = in.readString();
            ratio = in.readString();
            year = in.readString();
            is_reward = in.readString();
            is_dividend = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(amounts);
            dest.writeString(ratio);
            dest.writeString(year);
            dest.writeString(is_reward);
            dest.writeString(is_dividend);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel in) {
                return new ValueBean(in);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };
    }
}
