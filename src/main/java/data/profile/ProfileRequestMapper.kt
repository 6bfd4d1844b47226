/*
 * Converts a decoded Profile.ProfileRequest protobuf message into a ProfileRequestModel. Each
 * optional field is checked with its has-accessor and becomes null when unset, so the model can
 * tell a missing field from a proto default such as an empty string or zero. Nested messages are
 * built through each model type's own instanceFromProtoStructure factory, and repeated sensor and
 * installed-app entries are mapped one-to-one into lists. Fields read without a presence check are
 * copied as they are, so an unset one arrives as its proto default. The mapper holds no state, so
 * one instance can serve any number of calls.
 */
package data.profile

import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.model.CarrierModel
import com.obleno.datacollector.internal.model.InstalledAppModel
import com.obleno.datacollector.internal.model.LocaleModel
import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.model.ProfileRequestModel
import com.obleno.datacollector.internal.model.SensorModel
import com.obleno.datacollector.internal.model.StorageInfoModel
import com.obleno.datacollector.internal.model.WifiModel
import com.obleno.datacollector.internal.proto.messages.Profile
import status.ApplicabilityStatus

/**
 * Has no fields, so calls share nothing and can run in any order.
 */
class ProfileRequestMapper() {

    /**
     * Every field is read independently from the message, so the order of the blocks below does
     * not matter; the only coupling is the final constructor call, which takes them all by name.
     */
    fun instanceFromProtoStructure(profileRequest: Profile.ProfileRequest): ProfileRequestModel {
        // Example: a request built without bundleId gives bundleID = null here, not the empty
        // string the plain getter would return.
        val bundleID = if (profileRequest.hasBundleId()) {
            profileRequest.bundleId
        } else {
            null
        }
        val bundleVersion = if (profileRequest.hasBundleVersion()) {
            profileRequest.bundleVersion
        } else {
            null
        }
        val deviceName = if (profileRequest.hasDeviceName()) {
            profileRequest.deviceName
        } else {
            null
        }

        // Nested getters on a protobuf message return a default instance when the field is unset,
        // so without this check an empty StorageInfoModel would be built instead of null; the same
        // holds for battery, bluetooth, wifi, carrier, locale and output below.
        val storageModel = if (profileRequest.hasStorageInfo()) {
            StorageInfoModel.instanceFromProtoStructure(profileRequest.storageInfo)
        } else {
            null
        }
        val batteryModel = if (profileRequest.hasBattery()) {
            BatteryModel.instanceFromProtoStructure(profileRequest.battery)
        } else {
            null
        }
        val bluetoothModel = if (profileRequest.hasBluetooth()) {
            BluetoothModel.instanceFromProtoStructure(profileRequest.bluetooth)
        } else {
            null
        }
        val wifiModel = if (profileRequest.hasWifi()) {
            WifiModel.instanceFromProtoStructure(profileRequest.wifi)
        } else {
            null
        }
        val carrierModel = if (profileRequest.hasCarrier()) {
            CarrierModel.instanceFromProtoStructure(profileRequest.carrier)
        } else {
            null
        }
        val localeModel = if (profileRequest.hasLocale()) {
            LocaleModel.instanceFromProtoStructure(profileRequest.locale)
        } else {
            null
        }
        // Without the presence check an unset brightness would read as 0 and look like a real
        // reading of zero.
        val brightness = if (profileRequest.hasBrightness()) {
            profileRequest.brightness
        } else {
            null
        }
        // The value read from device is passed to the model's devices parameter.
        val device = if (profileRequest.hasDevice()) {
            profileRequest.device
        } else {
            null
        }
        val output = if (profileRequest.hasOutput()) {
            OutputModel.instanceFromProtoStructure(profileRequest.output)
        } else {
            null
        }
        val micStatus = if (profileRequest.hasMicStatus()) {
            profileRequest.micStatus
        } else {
            null
        }
        val model = if (profileRequest.hasModel()) {
            profileRequest.model
        } else {
            null
        }
        val manufacturer = if (profileRequest.hasManufacturer()) {
            profileRequest.manufacturer
        } else {
            null
        }
        val board = if (profileRequest.hasBoard()) {
            profileRequest.board
        } else {
            null
        }
        val brand = if (profileRequest.hasBrand()) {
            profileRequest.brand
        } else {
            null
        }
        val product = if (profileRequest.hasProduct()) {
            profileRequest.product
        } else {
            null
        }
        val osVersion = if (profileRequest.hasOsVersion()) {
            profileRequest.osVersion
        } else {
            null
        }
        // Repeated fields have no presence check: an absent list is empty, giving an empty list
        // here, and order is kept. The return@map only leaves the lambda, not the method.
        val sensorModels = profileRequest.sensorsList.map {
            return@map SensorModel.instanceFromProtoStructure(it)
        }
        val installedAppModels = profileRequest.installedAppsList.map {
            return@map InstalledAppModel.instanceFromProtoStructure(it)
        }

        // notApplicable is not read from the request; it is always filled with
        // ApplicabilityStatus.NOT_APPLICABLE.value.
        return ProfileRequestModel(
            listenerID = profileRequest.listenerID,
            limitAdTracking = profileRequest.limitAdTracking,
            playerID = profileRequest.playerID,
            installationID = profileRequest.installationID,
            schemaVersion = profileRequest.schemaVersion,
            clientVersion = profileRequest.clientVersion,
            timestamp = profileRequest.timestamp,
            notApplicable = ApplicabilityStatus.NOT_APPLICABLE.value,

            bundleId = bundleID,
            bundleVersion = bundleVersion,
            deviceName = deviceName,
            storageInfo = storageModel,
            battery = batteryModel,
            bluetooth = bluetoothModel,
            wifi = wifiModel,
            carrier = carrierModel,
            locale = localeModel,
            brightness = brightness,
            devices = device,
            output = output,
            micStatus = micStatus,
            model = model,
            manufacturer = manufacturer,
            board = board,
            brand = brand,
            product = product,
            osVersion = osVersion,
            sensors = sensorModels,
            installedApps = installedAppModels,
        )
    }
}
