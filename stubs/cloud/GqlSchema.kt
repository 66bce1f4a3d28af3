// Stand-in for the app's GraphQL API (test class path only): the schema the stand-in cloud executes, not the
// real service's. Rebuilt from the app's 105 operation documents and the generated selections/ and type/ classes
// (field types, nullability, arguments as the operations pass them, interfaces, unions, enums, input types);
// it holds only what the operations use. Every one of the 105 documents validates against it.
package stubs.cloud

/** The stand-in GraphQL schema (SDL); executed by [Gql]. */
val GQL_SCHEMA: String = """
schema { query: Query mutation: Mutation }

scalar Date
scalar DateTime
scalar DateTimeISO
scalar Decimal
scalar TsdbPeriod

input AddBasicInverterInput {
  credentials: SolarInverterBasicAuthCredentials!
  homeId: Int!
}

input AddEnphaseInverterInput {
  credentials: SolarInverterBasicAuthCredentials!
  homeId: Int!
}

input AddGoodWeInverterInput {
  credentials: SolarInverterBasicAuthCredentials!
  homeId: Int!
}

input AddGrowattInverterWithApiKeyInput {
  credentials: SolarInverterApiKeyCredentials!
  homeId: Int!
}

input AddSmaInverterInput {
  credentials: SolarInverterBasicAuthCredentials!
  homeId: Int!
}

input AddSolarEdgeAppInverterInput {
  credentials: SolarInverterBasicAuthCredentials!
  homeId: Int!
}

input AddSolarEdgeInverterInput {
  credentials: SolarInverterApiAuthCredentials!
  homeId: Int!
}

type AddSolarInverterPayload {
  result: SolarInverterAddResult!
  subject: InverterDevice
}

input AddSolisInverterInput {
  credentials: SolarInverterSiteIdCredentials!
  homeId: Int!
}

input AddTariffInput {
  category: TariffCategory!
  exportRate: TariffRateInput
  importRate: TariffRateInput!
  name: String!
  startDate: Date!
}

enum Area { ATTIC BABY_ROOM BASEMENT BATHROOM BEDROOM CHILDRENS_ROOM DINING_ROOM GAME_ROOM GARAGE GARDEN HALLWAY KITCHEN LAUNDRY_ROOM LIBRARY LIVING_ROOM OFFICE OTHER SHED SPORTS_ROOM STAIR_CLOSET TERRACE WALK_IN_CLOSET }

enum AreaInput { ATTIC BABY_ROOM BASEMENT BATHROOM BEDROOM CHILDRENS_ROOM DINING_ROOM GAME_ROOM GARAGE GARDEN HALLWAY KITCHEN LAUNDRY_ROOM LIBRARY LIVING_ROOM OFFICE OTHER SHED SPORTS_ROOM STAIR_CLOSET TERRACE WALK_IN_CLOSET }

type AvailableIntegrationDevice {
  isLinked: Boolean!
  identifier: ID!
  name: String!
  type: IntegrationDeviceType!
  brand: String
  model: String
  isOnline: Boolean!
}

type AvailableMarketArea {
  marketArea: String!
  isSelected: Boolean!
}

type AvailableVatPercentage {
  value: Decimal!
  displayValue: String
  isSelected: Boolean!
}

type CloudDevice implements Device & TaskDevice {
  taskTemplate(input: TaskTemplateQuery!): ITask
  tasks: [ITask!]!
  supportsTimerTask: Boolean!
  supportsSolarTask: Boolean!
  supportsMeasurementTask: Boolean!
  supportsTariffTask: Boolean!
  supportsHomeConnectSolarTask: Boolean!
  supportsHomeConnectTariffTask: Boolean!
  name: String
  onlineState: DeviceOnlineState
  identifier: String!
  sources: [Source!]!
  icon: Icon!
  type: String!
  graphType: GraphType
  peakUsageWatts: Int
  areas: [SelectableArea!]
  wifiSSID: String
  wifiStrength: Int
  model: String
  version: String
  statusMessages: [DeviceStatusMessage!]
  controlledBy: CloudDevice
  emsDetails: EmsDetails
  selectedArea: SelectableArea
}

enum ComparisonOperator { GREATER_THAN LESS_THAN }

input ConfigureSourceInput {
  homeId: Int!
  measurementType: MeasurementType
  name: String
  powerProfile: PowerProfile
  sourceIdentifier: String!
}

type ConfigureSourcePayload {
  source: Source
}

input CreateHomeConnectSolarTaskInput {
  actionDeviceIdentifier: String!
  endTimeCondition: CreateTimerJobConfigInput!
  isEnabled: Boolean!
  startTimeCondition: CreateTimerJobConfigInput!
}

type CreateHomeConnectSolarTaskPayload {
  homeConnectSolarTask: HomeConnectSolarTask!
}

input CreateHomeConnectTariffTaskInput {
  actionDeviceIdentifier: String!
  endTimeCondition: CreateTimerJobConfigInput!
  isEnabled: Boolean!
  mayReceiveNotifications: Boolean
  startTimeCondition: CreateTimerJobConfigInput!
}

type CreateHomeConnectTariffTaskPayload {
  tariffTask: HomeConnectTariffTask!
}

input CreateMeasurementConditionInput {
  durationMinutes: Int!
  graphIdentifier: String!
  operator: ComparisonOperator!
  value: Int!
}

input CreateMeasurementNotificationSettingInput {
  days: [TimerDay!]
  endTimeCondition: UpdateTimerJobConfigInput
  homeId: Int!
  isEnabled: Boolean!
  measurementCondition: CreateMeasurementConditionInput!
  notificationCooldownMinutes: Int
  startTimeCondition: UpdateTimerJobConfigInput
  title: String!
}

type CreateMeasurementNotificationSettingPayload {
  measurementNotificationSetting: MeasurementNotificationSetting!
}

input CreateMeasurementTaskInput {
  actionDeviceIdentifier: String!
  days: [TimerDay!]
  deviceAction: PowerState!
  endTimeCondition: CreateTimerJobConfigInput
  isEnabled: Boolean!
  measurementCondition: CreateMeasurementConditionInput!
  startTimeCondition: CreateTimerJobConfigInput
}

type CreateMeasurementTaskPayload {
  measurementTask: MeasurementTask!
}

input CreateSolarTaskInput {
  actionDeviceIdentifier: String!
  actionDeviceMinimumOnTimeSeconds: Int!
  actionDeviceRequiredWatts: Int!
  days: [TimerDay!]
  isEnabled: Boolean!
}

type CreateSolarTaskPayload {
  solarTask: SolarTask!
}

input CreateTariffTaskInput {
  actionDeviceIdentifier: String!
  days: [TimerDay!]
  endTimeCondition: CreateTimerJobConfigInput
  isEnabled: Boolean!
  isProgramConsecutive: Boolean!
  programDurationSeconds: Int!
  startTimeCondition: CreateTimerJobConfigInput
}

type CreateTariffTaskPayload {
  tariffTask: TariffTask!
}

input CreateTimerJobConfigInput {
  event: TimerEvent!
  offsetMinutes: Int
  time: String
}

input CreateTimerTaskInput {
  actionDeviceIdentifier: String!
  days: [TimerDay!]!
  isEnabled: Boolean!
  offCondition: CreateTimerJobConfigInput
  onCondition: CreateTimerJobConfigInput
}

type CreateTimerTaskPayload {
  timerTask: TimerTask!
}

enum CurrencyCode { DKK EUR NOK SEK }

input DeleteSolarInverterInput {
  homeId: Int!
  identifier: String!
}

type DeleteSolarInverterPayload {
  home: Home!
}

input DeleteTariffInput {
  tariffIdentifier: String!
}

input DeleteThermoHygrometerDataForDayInput {
  deviceIdentifier: String!
  period: TsdbPeriod!
}

interface Device implements TaskDevice {
  taskTemplate(input: TaskTemplateQuery!): ITask
  tasks: [ITask!]!
  supportsTimerTask: Boolean!
  supportsSolarTask: Boolean!
  supportsMeasurementTask: Boolean!
  supportsTariffTask: Boolean!
  supportsHomeConnectSolarTask: Boolean!
  supportsHomeConnectTariffTask: Boolean!
  name: String
  onlineState: DeviceOnlineState
  identifier: String!
  sources: [Source!]!
  icon: Icon!
  type: String!
  graphType: GraphType
}

enum DeviceOnlineState { OFFLINE ONLINE ONLINE_RECENTLY PENDING PENDING_OVERDUE }

type DeviceStatusMessage {
  action: String
  isError: Boolean!
  message: String!
  title: String!
}

type Display {
  dashboard(identifier: String!): DisplayDashboard
  model: String
  name: String!
  onlineState: DeviceOnlineState
  identifier: String!
  chip(index: Int!): DisplayUsageComponent
  dashboards: [DisplayDashboard!]!
  chips: [DisplayUsageComponent!]!
}

input DisplayComponentInput {
  componentIdentifier: String!
  sourceIdentifier: String
  targetValueLive: String
  targetValueToday: String
  view: DisplayComponentView
}

enum DisplayComponentView { COSTS_TODAY USAGE_LIVE USAGE_LIVE_OR_TODAY USAGE_TODAY }

interface DisplayDashboard {
  name: String!
  identifier: String!
}

type DisplayMutation {
  updateComponentSource(input: DisplayComponentInput!): UpdateDashboardComponentPayload!
}

type DisplayTargetValue {
  value: Decimal!
  unit: DisplayValueUnit!
  currencyCode: CurrencyCode
}

type DisplayUsageComponent {
  index: Int!
  sources: [SelectableSource!]!
  source: Source
  targetValueLive: Decimal
  targetValueToday: Decimal
  view: DisplayComponentView
}

type DisplayUsageDashboard implements DisplayDashboard {
  name: String!
  identifier: String!
  wheels: [DisplayUsageComponent!]!
}

enum DisplayValueUnit { CHARGE_PERCENTAGE COSTS CUBIC_METER CUBIC_METER_PER_FIVE_MINUTES DEGREE_CELSIUS KILOWATT_HOUR LITER LITER_PER_MINUTE RELATIVE_HUMIDITY_PERCENTAGE VOLT WATT }

type DisplayViewForSource {
  view: DisplayComponentView
  defaultTargetLive: DisplayTargetValue
  defaultTargetToday: DisplayTargetValue
}

input DynamicTariffRateInput {
  additionalCosts: String!
  marketArea: String!
  vatPercentage: String!
}

enum EmsBatteryGroupMode { STANDBY TO_FULL ZERO }

type EmsDetails {
  isSafetyRestricted: Boolean!
  maxCharge: MeasurementValue!
  maxDischarge: MeasurementValue!
  batteryGroupMode: EmsBatteryGroupMode!
}

input FixedTariffRateInput {
  offPeakRate: String
  regularRate: String!
}

type Graph {
  identifier: ID!
  name: String
  type: GraphType!
  icon: Icon!
  isEnabled: Boolean!
  requiresEnergyPlus: Boolean!
  header(flags: [GraphHeaderQueryFlag!], period: TsdbPeriod!): GraphHeader
  subgraphs: [Graph!]!
  source: Source!
  usedDevices: [UsedSourceDevice!]!
}

type GraphHeader {
  values: [GraphHeaderValue!]!
  costs: String
  isSingleValue: Boolean!
}

enum GraphHeaderQueryFlag { ALLOW_NEGATIVE_VALUES SPLIT_TOTALS }

type GraphHeaderValue {
  value: String
  unit: String
  arrow: GraphHeaderValueArrow
  color: String!
}

enum GraphHeaderValueArrow { COMBINED DOWN UP }

enum GraphType { AQUARIUM BATTERY COMPUTER DISHWASHER ELECTRIC_BIKE ELECTRIC_CAR GAMING GAS HEAT_PUMP HOME_BATTERY HOME_USAGE HUMIDITY MAIN_CONNECTION OTHER OVEN OVERVOLTAGE POWER_DISTRIBUTION REFRIGERATOR SELF_CONSUMPTION SOLAR SOLAR_COMBINED STANDBY_USAGE TELEVISION TEMPERATURE VENTILATION WASHING_MACHINE WATER }

type HistoricEvent {
  title: String!
  message: String!
  icon: HistoricEventIcon!
  timestamp: DateTime!
  isError: Boolean!
}

type HistoricEventConnection {
  edges: [HistoricEventEdge!]!
  pageInfo: PageInfo!
}

type HistoricEventEdge {
  node: HistoricEvent!
}

enum HistoricEventIcon { HOME_CONNECT_SOLAR_TASK HOME_CONNECT_TARIFF_TASK HOME_CONNECT_TASK MEASUREMENT_TASK SOLAR_TASK TARIFF_TASK TIMER_TASK }

type Home {
  device(identifier: String!): Device
  graphs: [Graph!]!
  startMonth: Int!
  extendedTariffs: TariffOverview!
  integrations: [Integration!]!
  display(identifier: String!): Display
  solarInverter(identifier: String!): InverterDevice
  currency: CurrencyCode!
  task(filter: TaskFilterInput!): ITask
  navigationStartDate: Date!
  displays: [Display!]!
  graph(identifier: String!): Graph
  tariffsUpdatedAt: DateTime
  id: Int!
  hasEnergyPlus: Boolean!
  country: String!
  timezone: String!
  devices: [Device!]!
  notificationSettingSources: [Source!]!
  integration(type: IntegrationType!): Integration
  measurementTaskSources: [Source!]!
  tariffTemplate(category: TariffCategory!): TariffTemplate!
  historicEvents(after: String, first: Int!): HistoricEventConnection!
  name: String
  cloudDevice(identifier: String!): CloudDevice
  mainConnectionSource: Source
  notificationSetting(filter: SingleNotificationSettingFilterInput!): NotificationSetting
  source(identifier: String!): Source
}

type HomeConnectDeviceDetails {
  displayStatus: String!
  selectedProgram: HomeConnectProgramDetails
  displayMessage: String
  isReadyForRemoteStart: Boolean!
}

type HomeConnectProgramDetails {
  displayString: String!
  displayName: String!
  displayDuration: String
  durationSeconds: Int
  programKey: String!
}

type HomeConnectSolarTask implements ITask {
  type: TaskType!
  identifier: String!
  title: String!
  subtitle: String!
  isEnabled: Boolean!
  actionDeviceIdentifier: String!
  scheduleWindow(input: HomeConnectSolarTaskScheduleWindowInput): HomeConnectSolarTaskScheduleWindow
  startTimeCondition: TimeCondition
  endTimeCondition: TimeCondition
}

type HomeConnectSolarTaskScheduleWindow {
  finishesAtMax: DateTimeISO
  finishesAtMin: DateTimeISO
}

input HomeConnectSolarTaskScheduleWindowInput {
  endTimeCondition: CreateTimerJobConfigInput
  isNewConfiguration: Boolean
  startTimeCondition: CreateTimerJobConfigInput
}

type HomeConnectTariffTask implements ITask {
  type: TaskType!
  identifier: String!
  title: String!
  subtitle: String!
  isEnabled: Boolean!
  actionDeviceIdentifier: String!
  startTimeCondition: TimeCondition
  endTimeCondition: TimeCondition
  schedulePeriod(input: HomeConnectTariffTaskSchedulePeriodInput): HomeConnectTariffTaskSchedulePeriod
}

type HomeConnectTariffTaskSchedulePeriod {
  startsAt: DateTimeISO
  finishesAt: DateTimeISO
  executionPlan: TariffTaskExecutionPlan
}

input HomeConnectTariffTaskSchedulePeriodInput {
  endTimeCondition: CreateTimerJobConfigInput
  isNewConfiguration: Boolean
  startTimeCondition: CreateTimerJobConfigInput
}

type HomeMutation {
  integration(type: IntegrationType!): IntegrationMutation!
  deleteThermoHygrometerDataForDay(input: DeleteThermoHygrometerDataForDayInput!): HomeMutationResult!
  updateBatteryGroupMode(input: UpdateBatteryGroupModeInput!): HomeMutationResult!
  updateTimezone(input: UpdateTimezoneInput!): HomeMutationResult!
  linkBatteryToController(input: LinkBatteryToControllerInput!): LinkBatteryToControllerResult
  updateStartMonth(input: UpdateStartMonthInput!): HomeMutationResult!
  updateLocation(input: UpdateLocationInput!): HomeMutationResult!
  updateSafetyRestriction(input: UpdateSafetyRestrictionInput!): HomeMutationResult!
  addTariff(input: AddTariffInput!): HomeMutationResult!
  updateTariff(input: UpdateTariffInput!): HomeMutationResult!
  updateDeviceArea(input: UpdateDeviceAreaInput!): HomeMutationResult!
  deleteTariff(input: DeleteTariffInput!): HomeMutationResult!
}

type HomeMutationResult {
  isSuccessful: Boolean!
  message: String!
}

interface ITask {
  type: TaskType!
  identifier: String!
  title: String!
  subtitle: String!
  isEnabled: Boolean!
}

enum Icon { AQUARIUM AREA_ATTIC AREA_BABY_ROOM AREA_BASEMENT AREA_BATHROOM AREA_BEDROOM AREA_CHILDRENS_ROOM AREA_DINING_ROOM AREA_GAME_ROOM AREA_GARAGE AREA_GARDEN AREA_HALLWAY AREA_KITCHEN AREA_LAUNDRY_ROOM AREA_LIBRARY AREA_LIVING_ROOM AREA_OFFICE AREA_SHED AREA_SPORTS_ROOM AREA_STAIR_CLOSET AREA_TERRACE AREA_WALK_IN_CLOSET BATTERY COMPUTER DISHWASHER ELECTRIC_BIKE ELECTRIC_CAR GAMING GAS HEAT_PUMP HOME_BATTERY HOME_USAGE HUMIDITY MAIN_CONNECTION OTHER OVEN OVERVOLTAGE POWER_DISTRIBUTION REFRIGERATOR SELF_CONSUMPTION SOLAR SOLAR_COMBINED STANDBY_USAGE TELEVISION TEMPERATURE VENTILATION WASHING_MACHINE WATER }

type Integration {
  type: IntegrationType!
  availableDevices: [AvailableIntegrationDevice!]!
  name: String!
  isActivated: Boolean!
  description: String!
}

input IntegrationActivateInput {
  code: String!
  state: String!
}

type IntegrationActivateResult {
  isSuccessful: Boolean!
  message: String!
}

type IntegrationDeactivateResult {
  isSuccessful: Boolean!
  message: String!
}

type IntegrationDevice implements Device & TaskDevice {
  taskTemplate(input: TaskTemplateQuery!): ITask
  tasks: [ITask!]!
  supportsTimerTask: Boolean!
  supportsSolarTask: Boolean!
  supportsMeasurementTask: Boolean!
  supportsTariffTask: Boolean!
  supportsHomeConnectSolarTask: Boolean!
  supportsHomeConnectTariffTask: Boolean!
  name: String
  onlineState: DeviceOnlineState
  identifier: String!
  sources: [Source!]!
  icon: Icon!
  type: String!
  graphType: GraphType
  details: IntegrationDeviceDetails
  brand: String
  model: String
}

input IntegrationDeviceAddInput {
  identifier: [String!]!
}

type IntegrationDeviceAddResult {
  isSuccessful: Boolean!
  message: String!
}

union IntegrationDeviceDetails = HomeConnectDeviceDetails

input IntegrationDeviceRemoveInput {
  identifier: [String!]!
}

enum IntegrationDeviceType { CLEANING_ROBOT COFFEE_MAKER DISHWASHER DRYER HOOD OVEN WARMING_DRAWER WASHER WASHER_DRYER }

type IntegrationMutation {
  deactivate: IntegrationDeactivateResult!
  addDevice(input: IntegrationDeviceAddInput!): IntegrationDeviceAddResult!
  prepareActivation: IntegrationPrepareActivationResult!
  removeDevice(input: IntegrationDeviceRemoveInput!): IntegrationDeviceAddResult!
  activate(input: IntegrationActivateInput!): IntegrationActivateResult!
}

type IntegrationPrepareActivationResult {
  activationUrl: String
}

enum IntegrationType { HOME_CONNECT }

type InverterDevice implements Device & TaskDevice {
  taskTemplate(input: TaskTemplateQuery!): ITask
  tasks: [ITask!]!
  supportsTimerTask: Boolean!
  supportsSolarTask: Boolean!
  supportsMeasurementTask: Boolean!
  supportsTariffTask: Boolean!
  supportsHomeConnectSolarTask: Boolean!
  supportsHomeConnectTariffTask: Boolean!
  name: String
  onlineState: DeviceOnlineState
  identifier: String!
  sources: [Source!]!
  icon: Icon!
  type: String!
  graphType: GraphType
  platform: SolarInverterPlatform!
  subtitle: String!
  readings: [Reading!]
}

input LinkBatteryToControllerInput {
  batteryDeviceIdentifier: String!
  mainConnectionDeviceIdentifier: String
}

type LinkBatteryToControllerResult {
  code: LinkBatteryToControllerResultCode!
  mainConnectionDeviceIdentifier: String
}

enum LinkBatteryToControllerResultCode { BATTERY_CONTROLLER_CONNECTION_FAILED BATTERY_FIRMWARE_OUTDATED BATTERY_HOME_MISMATCH BATTERY_NOT_FOUND BATTERY_OFFLINE BATTERY_UNREACHABLE BATTERY_UNRESPONSIVE CONTROLLER_FIRMWARE_OUTDATED CONTROLLER_IP_ADDRESS_NOT_FOUND CONTROLLER_NOT_FOUND CONTROLLER_NOT_SUPPORTED CONTROLLER_OFFLINE CONTROLLER_UNREACHABLE CONTROLLER_USER_CREATION_FAILED CONTROLLER_USER_MANAGEMENT_UNSUPPORTED HOME_LACKS_MAIN_CONNECTION_DEVICE INTERNAL_ERROR OK }

type MeasurementCondition {
  graphIdentifier: String!
  operator: ComparisonOperator!
  value: Int!
  durationMinutes: Int!
}

type MeasurementNotificationSetting implements NotificationSetting {
  type: NotificationSettingType!
  identifier: String!
  isEnabled: Boolean!
  title: String!
  requiresEnergyPlus: Boolean!
  subtitle: String!
  days: [TimerDay!]!
  startTimeCondition: TimeCondition
  endTimeCondition: TimeCondition
  measurementCondition: MeasurementCondition!
  notificationCooldownMinutes: Int!
}

type MeasurementTask implements ITask {
  type: TaskType!
  identifier: String!
  title: String!
  subtitle: String!
  isEnabled: Boolean!
  actionDeviceIdentifier: String!
  measurementCondition: MeasurementCondition!
  startTimeCondition: TimeCondition
  endTimeCondition: TimeCondition
  days: [TimerDay!]!
  deviceAction: PowerState!
}

enum MeasurementType { BATTERY BATTERY_CHARGE_PERCENTAGE GAS HOME_USAGE HUMIDITY INVERTER MAIN_CONNECTION NOT_CONFIGURED POWER_DISTRIBUTION POWER_IMPORT SECONDARY_CONNECTION SELF_CONSUMPTION SOLAR SOLAR_COMBINED STANDBY_USAGE TEMPERATURE VOLTAGE WATER }

type MeasurementTypeDetails {
  measurementType: MeasurementType!
  isSelected: Boolean!
  icon: Icon!
}

type MeasurementValue {
  displayString: String!
}

type Mutation {
  home(id: Int!): HomeMutation!
  updateHomeConnectTariffTask(input: UpdateHomeConnectTariffTaskInput!): UpdateHomeConnectTariffTaskPayload
  updateSource(input: ConfigureSourceInput!): ConfigureSourcePayload!
  createSolarTask(input: CreateSolarTaskInput!): CreateSolarTaskPayload!
  createMeasurementNotificationSetting(input: CreateMeasurementNotificationSettingInput!): CreateMeasurementNotificationSettingPayload!
  updateHomeConnectSolarTask(input: UpdateHomeConnectSolarTaskInput!): UpdateHomeConnectSolarTaskPayload
  updateGraphOrder(input: UpdateGraphOrderInput!): UpdateGraphOrderPayload!
  updateTariffTask(input: UpdateTariffTaskInput!): UpdateTariffTaskPayload
  createTimerTask(input: CreateTimerTaskInput!): CreateTimerTaskPayload!
  removeHomeConnectSolarTask(input: RemoveHomeConnectSolarTaskInput!): RemoveHomeConnectSolarTaskPayload
  createMeasurementTask(input: CreateMeasurementTaskInput!): CreateMeasurementTaskPayload!
  addSolarEdgeAppInverter(input: AddSolarEdgeAppInverterInput!): AddSolarInverterPayload!
  updateMeasurementNotificationSetting(input: UpdateMeasurementNotificationSettingInput!): UpdateMeasurementNotificationSettingPayload!
  removeSolarTask(input: RemoveSolarTaskInput!): RemoveSolarTaskPayload
  updateGraph(input: UpdateGraphInput!): UpdateGraphPayload!
  addApSystemsInverter(input: AddBasicInverterInput!): AddSolarInverterPayload!
  addEnphaseInverter(input: AddEnphaseInverterInput!): AddSolarInverterPayload!
  addGoodWeInverter(input: AddGoodWeInverterInput!): AddSolarInverterPayload!
  removeTariffTask(input: RemoveTariffTaskInput!): RemoveTariffTaskPayload
  removeTimerTask(input: RemoveTimerTaskInput!): RemoveTimerTaskPayload
  addSmaInverter(input: AddSmaInverterInput!): AddSolarInverterPayload!
  deleteSolarInverter(input: DeleteSolarInverterInput!): DeleteSolarInverterPayload!
  createHomeConnectTariffTask(input: CreateHomeConnectTariffTaskInput!): CreateHomeConnectTariffTaskPayload!
  addHuaweiInverter(input: AddBasicInverterInput!): AddSolarInverterPayload!
  display(homeId: Int!, identifier: String!): DisplayMutation!
  removeMeasurementNotificationSetting(input: RemoveMeasurementNotificationSettingInput!): RemoveMeasurementNotificationSettingPayload
  addSolaxInverter(input: AddBasicInverterInput!): AddSolarInverterPayload!
  addSolisInverter(input: AddSolisInverterInput!): AddSolarInverterPayload!
  addSolarEdgeInverter(input: AddSolarEdgeInverterInput!): AddSolarInverterPayload!
  updateSimpleNotificationSetting(input: UpdateSimpleNotificationSettingInput!): UpdateSimpleNotificationSettingPayload!
  removeHomeConnectTariffTask(input: RemoveHomeConnectTariffTaskInput!): RemoveHomeConnectTariffTaskPayload
  createTariffTask(input: CreateTariffTaskInput!): CreateTariffTaskPayload!
  removeMeasurementTask(input: RemoveMeasurementTaskInput!): RemoveMeasurementTaskPayload
  updateTimerTask(input: UpdateTimerTaskInput!): UpdateTimerTaskPayload
  updateMeasurementTask(input: UpdateMeasurementTaskInput!): UpdateMeasurementTaskPayload
  updateSolarTask(input: UpdateSolarTaskInput!): UpdateSolarTaskPayload
  createHomeConnectSolarTask(input: CreateHomeConnectSolarTaskInput!): CreateHomeConnectSolarTaskPayload!
  addGrowattInverterWithApiKey(input: AddGrowattInverterWithApiKeyInput!): AddSolarInverterPayload!
}

interface NotificationSetting {
  type: NotificationSettingType!
  identifier: String!
  isEnabled: Boolean!
  title: String!
  requiresEnergyPlus: Boolean!
  subtitle: String!
}

enum NotificationSettingType { MeasurementNotificationSetting SimpleNotificationSetting }

type PageInfo {
  hasNextPage: Boolean!
  endCursor: String
}

enum PowerProfile { AQUARIUM COMPUTER DISHWASHER ELECTRIC_BIKE ELECTRIC_CAR GAMING HEAT_PUMP HOME_BATTERY OTHER OVEN REFRIGERATOR TELEVISION VENTILATION WASHING_MACHINE }

type PowerProfileDetails {
  powerProfile: PowerProfile!
  isSelected: Boolean!
  displayName: String!
  icon: Icon!
}

enum PowerState { POWER_OFF POWER_ON }

type Query {
  home(id: Int!): Home
  homes: [Home!]!
}

type Reading {
  displayString: String!
}

input RemoveHomeConnectSolarTaskInput {
  id: String!
}

type RemoveHomeConnectSolarTaskPayload {
  homeConnectSolarTask: HomeConnectSolarTask!
}

input RemoveHomeConnectTariffTaskInput {
  taskId: String!
}

type RemoveHomeConnectTariffTaskPayload {
  tariffTask: HomeConnectTariffTask!
}

input RemoveMeasurementNotificationSettingInput {
  id: String!
}

type RemoveMeasurementNotificationSettingPayload {
  measurementNotificationSetting: MeasurementNotificationSetting!
}

input RemoveMeasurementTaskInput {
  taskId: String!
}

type RemoveMeasurementTaskPayload {
  measurementTask: MeasurementTask!
}

input RemoveSolarTaskInput {
  taskId: String!
}

type RemoveSolarTaskPayload {
  solarTask: SolarTask!
}

input RemoveTariffTaskInput {
  taskId: String!
}

type RemoveTariffTaskPayload {
  tariffTask: TariffTask!
}

input RemoveTimerTaskInput {
  taskId: String!
}

type RemoveTimerTaskPayload {
  timerTask: TimerTask!
}

type SelectableArea {
  area: Area!
  displayName: String!
  icon: Icon!
}

type SelectableSource {
  source: Source!
}

type SimpleNotificationSetting implements NotificationSetting {
  type: NotificationSettingType!
  identifier: String!
  isEnabled: Boolean!
  title: String!
  requiresEnergyPlus: Boolean!
  subtitle: String!
}

input SingleNotificationSettingFilterInput {
  id: String!
}

enum SolarInverterAddResult { ERR_ALREADY_REGISTERED ERR_BAD_CREDENTIALS ERR_TIMED_OUT OK }

input SolarInverterApiAuthCredentials {
  apiKey: String!
  siteId: String!
}

input SolarInverterApiKeyCredentials {
  apiKey: String!
}

input SolarInverterBasicAuthCredentials {
  password: String!
  username: String!
}

enum SolarInverterPlatform { AP_SYSTEMS ENPHASE GOODWE GROWATT HUAWEI SMA SOLAR_EDGE SOLAR_EDGE_APP SOLAX SOLIS }

input SolarInverterSiteIdCredentials {
  siteId: String!
}

type SolarTask implements ITask {
  type: TaskType!
  identifier: String!
  title: String!
  subtitle: String!
  isEnabled: Boolean!
  actionDeviceIdentifier: String!
  actionDeviceRequiredWatts: Int!
  actionDeviceMinimumOnTimeSeconds: Int!
}

type Source {
  identifier: ID!
  graphType: GraphType
  name: String
  icon: Icon!
  availableDisplayViews: [DisplayViewForSource!]!
  measurementTypes: [MeasurementTypeDetails!]
  powerProfiles: [PowerProfileDetails!]
  graph: Graph
  supportsLiveData: Boolean!
  supportsThreePhases: Boolean!
  measurementType: MeasurementType!
  supportsMeasurementNotification: Boolean!
  graphIdentifier: ID
  deviceIdentifier: String
  notificationSettings: [NotificationSetting!]!
  usedDevices: [UsedSourceDevice!]!
  supportsDataExport: Boolean!
  device: Device
  type: String
  powerProfile: PowerProfile
}

type Tariff {
  tariffIdentifier: ID!
  category: TariffCategory!
  name: String
  startDate: Date!
  importRates: TariffRates!
  exportRates: TariffRates
}

enum TariffCategory { ELECTRICITY GAS WATER }

type TariffMarketArea {
  isHidden: Boolean!
  displayName: String!
  displayValue: String!
  values: [AvailableMarketArea!]!
}

type TariffOverview {
  all: [Tariff!]!
  tariff(tariffIdentifier: ID!): Tariff!
}

type TariffRateDynamic {
  isSelected: Boolean!
  displayName: String!
  footerText: String
  marketArea: TariffMarketArea!
  additionalCosts: TariffValueMoney!
  vatPercentage: TariffVatPercentage!
  currentHourlyRate: TariffValueMoney!
}

type TariffRateFixed {
  isSelected: Boolean!
  displayName: String!
  footerText: String
  regularRate: TariffValueMoney!
  offPeakRate: TariffValueMoney
}

input TariffRateInput {
  dynamicRate: DynamicTariffRateInput
  fixedRate: FixedTariffRateInput
}

type TariffRates {
  displayName: String!
  isHidden: Boolean!
  fixedRate: TariffRateFixed!
  dynamicRate: TariffRateDynamic
}

type TariffTask implements ITask {
  type: TaskType!
  identifier: String!
  title: String!
  subtitle: String!
  isEnabled: Boolean!
  actionDeviceIdentifier: String!
  programDurationSeconds: Int!
  isProgramConsecutive: Boolean!
  executionPlan(input: TaskExecutionPlanQuery): TariffTaskExecutionPlan
  startTimeCondition: TimeCondition
  endTimeCondition: TimeCondition
  days: [TimerDay!]!
}

type TariffTaskExecutionPlan {
  today: [TariffTaskExecutionPlanFrame!]!
  tomorrow: [TariffTaskExecutionPlanFrame!]!
}

type TariffTaskExecutionPlanFrame {
  isCurrentTimeFrame: Boolean!
  rate: Float!
  status: TariffTaskExecutionPlanFrameStatus!
  time: String!
}

enum TariffTaskExecutionPlanFrameStatus { ACTIVE INACTIVE INACTIVE_EXPIRED }

type TariffTemplate {
  category: TariffCategory!
  name: String
  startDate: Date!
  importRates: TariffRates!
  exportRates: TariffRates
}

type TariffValueMoney {
  isHidden: Boolean!
  displayName: String!
  displayValue: String
  value: Decimal
  currencyCode: CurrencyCode!
}

type TariffVatPercentage {
  isHidden: Boolean!
  displayName: String!
  displayValue: String!
  value: Decimal!
  values: [AvailableVatPercentage!]!
}

interface TaskDevice {
  taskTemplate(input: TaskTemplateQuery!): ITask
  tasks: [ITask!]!
  supportsTimerTask: Boolean!
  supportsSolarTask: Boolean!
  supportsMeasurementTask: Boolean!
  supportsTariffTask: Boolean!
  supportsHomeConnectSolarTask: Boolean!
  supportsHomeConnectTariffTask: Boolean!
}

input TaskExecutionPlanQuery {
  days: [TimerDay!]
  durationSeconds: Int!
  endTimeCondition: CreateTimerJobConfigInput
  isConsecutive: Boolean!
  isNewConfiguration: Boolean
  startTimeCondition: CreateTimerJobConfigInput
}

input TaskFilterInput {
  taskId: String!
}

input TaskTemplateQuery {
  type: TaskType!
}

enum TaskType { HomeConnectSolarTask HomeConnectTariffTask MeasurementTask SolarTask TariffTask TimerTask }

type TimeCondition {
  time: String
  event: TimerEvent!
  offsetMinutes: Int
}

enum TimerDay { FRIDAY MONDAY SATURDAY SUNDAY THURSDAY TUESDAY WEDNESDAY }

enum TimerEvent { SUNRISE SUNSET TIME }

type TimerJobConfig {
  event: TimerEvent!
  time: String
  offsetMinutes: Int
}

type TimerTask implements ITask {
  type: TaskType!
  identifier: String!
  title: String!
  subtitle: String!
  isEnabled: Boolean!
  actionDeviceIdentifier: String!
  days: [TimerDay!]!
  onCondition: TimerJobConfig
  offCondition: TimerJobConfig
}

input UpdateBatteryGroupModeInput {
  batteryGroupMode: EmsBatteryGroupMode!
  deviceIdentifier: String!
}

type UpdateDashboardComponentPayload {
  component: DisplayUsageComponent!
}

input UpdateDeviceAreaInput {
  area: AreaInput!
  deviceIdentifier: String!
}

input UpdateGraphInput {
  graphIdentifier: String!
  homeId: Int!
  isEnabled: Boolean
}

input UpdateGraphOrderInput {
  homeId: Int!
  orderedIdentifiers: [String!]!
}

type UpdateGraphOrderPayload {
  graphs: [Graph!]!
}

type UpdateGraphPayload {
  graph: Graph
}

input UpdateHomeConnectSolarTaskInput {
  actionDeviceIdentifier: String
  endTimeCondition: CreateTimerJobConfigInput
  identifier: String!
  isEnabled: Boolean
  startTimeCondition: CreateTimerJobConfigInput
}

type UpdateHomeConnectSolarTaskPayload {
  homeConnectSolarTask: HomeConnectSolarTask!
}

input UpdateHomeConnectTariffTaskInput {
  actionDeviceIdentifier: String
  endTimeCondition: CreateTimerJobConfigInput
  identifier: String!
  isEnabled: Boolean
  mayReceiveNotifications: Boolean
  startTimeCondition: CreateTimerJobConfigInput
}

type UpdateHomeConnectTariffTaskPayload {
  tariffTask: HomeConnectTariffTask!
}

input UpdateLocationInput {
  country: String
  currency: String
  latitude: Float!
  location: String
  longitude: Float!
  timezone: String
}

input UpdateMeasurementNotificationSettingInput {
  days: [TimerDay!]
  endTimeCondition: UpdateTimerJobConfigInput
  identifier: String!
  isEnabled: Boolean!
  measurementCondition: CreateMeasurementConditionInput
  notificationCooldownMinutes: Int
  startTimeCondition: UpdateTimerJobConfigInput
  title: String
}

type UpdateMeasurementNotificationSettingPayload {
  measurementNotificationSetting: MeasurementNotificationSetting!
}

input UpdateMeasurementTaskInput {
  actionDeviceIdentifier: String
  days: [TimerDay!]
  deviceAction: PowerState!
  endTimeCondition: UpdateTimerJobConfigInput
  identifier: String!
  isEnabled: Boolean!
  measurementCondition: CreateMeasurementConditionInput!
  startTimeCondition: UpdateTimerJobConfigInput
}

type UpdateMeasurementTaskPayload {
  measurementTask: MeasurementTask!
}

input UpdateSafetyRestrictionInput {
  deviceIdentifier: String!
  isSafetyRestricted: Boolean!
}

input UpdateSimpleNotificationSettingInput {
  identifier: String!
  isEnabled: Boolean!
}

type UpdateSimpleNotificationSettingPayload {
  simpleNotificationSetting: SimpleNotificationSetting!
}

input UpdateSolarTaskInput {
  actionDeviceIdentifier: String
  actionDeviceMinimumOnTimeSeconds: Int
  actionDeviceRequiredWatts: Int
  days: [TimerDay!]
  identifier: String!
  isEnabled: Boolean
}

type UpdateSolarTaskPayload {
  solarTask: SolarTask!
}

input UpdateStartMonthInput {
  startMonth: Int!
}

input UpdateTariffInput {
  exportRate: TariffRateInput
  importRate: TariffRateInput
  name: String
  startDate: Date
  tariffIdentifier: String!
}

input UpdateTariffTaskInput {
  actionDeviceIdentifier: String
  days: [TimerDay!]
  endTimeCondition: CreateTimerJobConfigInput
  identifier: String!
  isEnabled: Boolean
  isProgramConsecutive: Boolean
  programDurationSeconds: Int
  startTimeCondition: CreateTimerJobConfigInput
}

type UpdateTariffTaskPayload {
  tariffTask: TariffTask!
}

input UpdateTimerJobConfigInput {
  event: TimerEvent
  offsetMinutes: Int
  time: String
}

input UpdateTimerTaskInput {
  actionDeviceIdentifier: String
  days: [TimerDay!]
  identifier: String!
  isEnabled: Boolean
  offCondition: UpdateTimerJobConfigInput
  onCondition: UpdateTimerJobConfigInput
}

type UpdateTimerTaskPayload {
  timerTask: TimerTask!
}

input UpdateTimezoneInput {
  timezone: String!
}

type UsedSourceDevice {
  identifier: String!
  measurementType: MeasurementType
  device: Device!
}
"""
