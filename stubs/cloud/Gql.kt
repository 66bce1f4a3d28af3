// Stand-in for the app's GraphQL API (test class path only): the GraphQL endpoint of the stand-in cloud, not the
// real service. It executes GQL_SCHEMA (GqlSchema.kt) with graphql-java over the cloud's one store.
//
// Endpoint: POST on the graphQL config target (path "/graphQL", with or without a trailing "/"), body
// {"query", "variables", "operationName"}, "Authorization: Bearer <token>" required (else 401 {"message"}).
// Answer 200 {"data", "errors"?}; a resolver's failure is a GraphQL error (message, path), not an HTTP error.
//
// Resolvers: each part registers its own, in its own file, from its CloudPart.install(cloud):
//     cloud.gql.query("homes") { ... }                  Query.homes
//     cloud.gql.mutation("updateGraph") { ... }         Mutation.updateGraph
//     cloud.gql.home("tariffsUpdatedAt") { ... }        Home.tariffsUpdatedAt (= field("Home", ...))
//     cloud.gql.homeMutation("addTariff") { ... }       HomeMutation.addTariff
//     cloud.gql.field("CloudDevice", "tasks") { ... }   a field of any type
//   A later registration of the same field replaces the earlier one (parts after GqlRoutes in PARTS win).
//   The block's receiver is a GqlCall: env (graphql-java DataFetchingEnvironment), cloud, store, account (the
//   caller), source / sourceMap / sourceValue(name) (the parent value), arg(name), input (the "input" argument),
//   homeId (the home the field is under), fail(message) (answers a GraphQL error).
// Values: return maps, lists and plain objects shaped like the schema. A field without a resolver reads the map
//   key (or getter) of its name. For an interface or union the object type is the value's "__typename" key (or a
//   __typename property, else the class's simple name).
// In: input objects arrive as maps, enums as their names, Date as "yyyy-MM-dd", DateTime/DateTimeISO as ISO-8601
//   text, Decimal as plain number text, TsdbPeriod as sent. Out: enums as names; Date/DateTime/DateTimeISO from
//   ISO-8601 text, java.time values, java.util.Date or epoch millis (Long), written as ISO-8601 (DateTime with its
//   offset), which the app's DateAdapter/dateTimeAdapter read; Decimal from numbers or number text.
// Defaults (replaceable like any resolver): Query.home(id) and Mutation.home(id) give {"id": id};
//   Mutation.display(homeId, identifier) gives {"homeId", "identifier"}; HomeMutation.integration(type) gives
//   {"type"}. Below Query.home, Mutation.home and Mutation.display, `homeId` is that home's id; elsewhere it is the
//   parent's "id" (under Home), else the "homeId" argument or input field. The homes part replaces Query.home with
//   one that answers only the caller's homes and adds Query.homes.
package stubs.cloud

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.GraphqlErrorBuilder
import graphql.execution.CoercedVariables
import graphql.execution.DataFetcherExceptionHandler
import graphql.execution.DataFetcherExceptionHandlerResult
import graphql.execution.DataFetcherResult
import graphql.language.ArrayValue
import graphql.language.BooleanValue
import graphql.language.EnumValue
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.NullValue
import graphql.language.ObjectValue
import graphql.language.StringValue
import graphql.language.Value
import graphql.language.VariableReference
import graphql.schema.Coercing
import graphql.schema.CoercingParseLiteralException
import graphql.schema.CoercingParseValueException
import graphql.schema.CoercingSerializeException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.FieldCoordinates
import graphql.schema.GraphQLCodeRegistry
import graphql.schema.GraphQLNamedType
import graphql.schema.GraphQLScalarType
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException

/** Answered as a GraphQL error with [message]. */
class GqlError(message: String) : RuntimeException(message)

/** One field being resolved; the receiver of resolver blocks. */
class GqlCall(val env: DataFetchingEnvironment, val cloud: Cloud, val account: CloudAccount) {
    val store: Store get() = cloud.store
    val source: Any? get() = env.getSource<Any?>()

    @Suppress("UNCHECKED_CAST")
    val sourceMap: Map<String, Any?> get() = source as? Map<String, Any?> ?: emptyMap()

    /** The parent's value of [name]: its map key, or its getter (`getName`, `isName`, `name()`). */
    fun sourceValue(name: String): Any? = when (val value = source) {
        null -> null
        is Map<*, *> -> value[name]
        else -> listOf("get" + name.replaceFirstChar { it.uppercase() }, "is" + name.replaceFirstChar { it.uppercase() }, name)
            .firstNotNullOfOrNull { runCatching { value.javaClass.getMethod(it) }.getOrNull() }?.invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> arg(name: String): T = env.getArgument<Any?>(name) as T

    /** The "input" argument (an input object as a map). */
    val input: Map<String, Any?> get() = arg<Map<String, Any?>?>("input") ?: emptyMap()

    /** The id of the home this field is under (see the top of Gql.kt). */
    val homeId: Int
        get() = (env.getLocalContext<Any?>() as? HomeScope)?.homeId
            ?: (sourceValue("id") as? Number)?.takeIf { env.parentType.let { it is GraphQLNamedType && it.name in HOME_TYPES } }?.toInt()
            ?: (env.getArgument<Any?>("homeId") as? Number)?.toInt()
            ?: (input["homeId"] as? Number)?.toInt()
            ?: fail("No home")

    fun fail(message: String): Nothing = throw GqlError(message)

    private companion object {
        val HOME_TYPES = setOf("Home", "HomeMutation")
    }
}

typealias GqlResolver = GqlCall.() -> Any?

/** Local context below a home-scoped root field. */
class HomeScope(val homeId: Int)

/** The GraphQL endpoint and resolver registry of one [Cloud]; reach it through `cloud.gql`. */
class Gql(private val cloud: Cloud) {
    private val resolvers = linkedMapOf<Pair<String, String>, GqlResolver>()
    private var graphQL: GraphQL? = null

    fun field(type: String, field: String, resolver: GqlResolver) = synchronized(this) {
        resolvers[type to field] = resolver
        graphQL = null
    }

    fun query(field: String, resolver: GqlResolver) = field("Query", field, resolver)
    fun mutation(field: String, resolver: GqlResolver) = field("Mutation", field, resolver)
    fun home(field: String, resolver: GqlResolver) = field("Home", field, resolver)
    fun homeMutation(field: String, resolver: GqlResolver) = field("HomeMutation", field, resolver)

    /** Executes one request of [account]; the answer is the GraphQL response map ({"data", "errors"}). */
    fun execute(account: CloudAccount, query: String, variables: Map<String, Any?>?, operationName: String?): Map<String, Any?> {
        val input = ExecutionInput.newExecutionInput().query(query).operationName(operationName)
            .variables(variables ?: emptyMap()).graphQLContext(mapOf(CloudAccount::class.java to account)).build()
        return graphQL().execute(input).toSpecification()
    }

    private fun graphQL(): GraphQL = synchronized(this) {
        graphQL ?: build().also { graphQL = it }
    }

    private fun build(): GraphQL {
        val registry = SchemaParser().parse(GQL_SCHEMA)
        val wiring = RuntimeWiring.newRuntimeWiring()
        SCALARS.forEach { wiring.scalar(it) }
        val typeResolver = TypeResolver { env ->
            val name = typename(env.getObject<Any?>())
            env.schema.getObjectType(name) ?: throw GqlError("Unknown __typename $name")
        }
        registry.types().values.forEach { type ->
            if (type is graphql.language.InterfaceTypeDefinition || type is graphql.language.UnionTypeDefinition) {
                wiring.type(type.name) { it.typeResolver(typeResolver) }
            }
        }
        val code = GraphQLCodeRegistry.newCodeRegistry()
        resolvers.forEach { (key, resolver) ->
            code.dataFetcher(FieldCoordinates.coordinates(key.first, key.second), fetcher(key, resolver))
        }
        wiring.codeRegistry(code)
        val schema = SchemaGenerator().makeExecutableSchema(registry, wiring.build())
        return GraphQL.newGraphQL(schema).defaultDataFetcherExceptionHandler(ERRORS).build()
    }

    private fun fetcher(key: Pair<String, String>, resolver: GqlResolver) = DataFetcher { env ->
        val account = env.graphQlContext.get<CloudAccount>(CloudAccount::class.java)
        val value = GqlCall(env, cloud, account).resolver()
        val scope = HOME_SCOPED[key]?.let { (env.getArgument<Any?>(it) as? Number)?.toInt() }
        if (scope == null || value == null || value is DataFetcherResult<*>) value
        else DataFetcherResult.newResult<Any>().data(value).localContext(HomeScope(scope)).build()
    }

    companion object {
        private val instances = WeakHashMap<Cloud, Gql>()

        fun of(cloud: Cloud): Gql = synchronized(instances) {
            instances.getOrPut(cloud) { Gql(cloud).also { it.installDefaults() } }
        }

        /** Root fields whose result is one home, with the argument that names it. */
        private val HOME_SCOPED = mapOf(("Query" to "home") to "id", ("Mutation" to "home") to "id", ("Mutation" to "display") to "homeId")

        private fun typename(value: Any?): String = when (value) {
            null -> throw GqlError("No value to resolve a type for")
            is Map<*, *> -> value["__typename"]?.toString() ?: throw GqlError("No __typename in $value")
            else -> runCatching { value.javaClass.getMethod("get__typename").invoke(value)?.toString() }.getOrNull()
                ?: value.javaClass.simpleName
        }

        private val ERRORS = DataFetcherExceptionHandler { params ->
            val e = params.exception.let { if (it is CompletionException && it.cause != null) it.cause!! else it }
            if (e !is GqlError) e.printStackTrace()
            val error = GraphqlErrorBuilder.newError().message(if (e is GqlError) e.message ?: "Error" else e.toString())
                .path(params.path).location(params.sourceLocation).build()
            CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error).build())
        }

        private fun scalar(name: String, coercing: Coercing<Any, Any>) =
            GraphQLScalarType.newScalar().name(name).coercing(coercing).build()

        private val SCALARS = listOf(
            scalar("Date", TextScalar("a date (yyyy-MM-dd)") { value ->
                when (value) {
                    is String -> value.also { parseTemporal(it) }
                    is LocalDate -> value.toString()
                    is LocalDateTime -> value.toLocalDate().toString()
                    is OffsetDateTime -> value.toLocalDate().toString()
                    is ZonedDateTime -> value.toLocalDate().toString()
                    else -> instant(value)?.atOffset(ZoneOffset.UTC)?.toLocalDate()?.toString()
                }
            }),
            scalar("DateTime", TextScalar("an ISO-8601 date-time", ::dateTime)),
            scalar("DateTimeISO", TextScalar("an ISO-8601 date-time", ::dateTime)),
            scalar("Decimal", TextScalar("a decimal number") { value ->
                when (value) {
                    is Number, is String -> BigDecimal(value.toString().trim()).toPlainString()
                    else -> null
                }
            }),
            scalar("TsdbPeriod", AnyScalar),
        )

        private fun dateTime(value: Any): String? = when (value) {
            is String -> value.also { parseTemporal(it) }
            is OffsetDateTime -> value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            is ZonedDateTime -> value.toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            is LocalDateTime -> value.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            is LocalDate -> value.atStartOfDay().atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            else -> instant(value)?.atOffset(ZoneOffset.UTC)?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }

        private fun instant(value: Any): Instant? = when (value) {
            is Instant -> value
            is java.util.Date -> value.toInstant()
            is Long -> Instant.ofEpochMilli(value)
            else -> null
        }

        /** Accepts an ISO-8601 date or date-time (with or without offset). */
        private fun parseTemporal(text: String): TemporalAccessor =
            runCatching { DateTimeFormatter.ISO_DATE_TIME.parse(text) }.recoverCatching { DateTimeFormatter.ISO_DATE.parse(text) }
                .getOrElse { throw IllegalArgumentException("Not an ISO-8601 date: $text") }
    }

    /** A scalar sent as text: [write] gives the wire text of a value (null when the value doesn't fit). */
    private class TextScalar(private val what: String, private val write: (Any) -> String?) : Coercing<Any, Any> {
        private fun text(value: Any): String? = runCatching { write(value) }.getOrNull()

        override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale): Any =
            text(dataFetcherResult) ?: throw CoercingSerializeException("Expected $what, got $dataFetcherResult")

        override fun parseValue(input: Any, graphQLContext: GraphQLContext, locale: Locale): Any =
            text(input) ?: throw CoercingParseValueException("Expected $what, got $input")

        override fun parseLiteral(input: Value<*>, variables: CoercedVariables, graphQLContext: GraphQLContext, locale: Locale): Any {
            val value = when (input) {
                is StringValue -> input.value
                is IntValue -> input.value
                is FloatValue -> input.value
                else -> null
            }
            return value?.let { text(it) } ?: throw CoercingParseLiteralException("Expected $what, got $input")
        }

        override fun valueToLiteral(input: Any, graphQLContext: GraphQLContext, locale: Locale): Value<*> =
            StringValue.of(text(input))
    }

    /** A scalar whose value is any JSON value, passed on as sent. */
    private object AnyScalar : Coercing<Any, Any> {
        override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale): Any = dataFetcherResult
        override fun parseValue(input: Any, graphQLContext: GraphQLContext, locale: Locale): Any = input
        override fun parseLiteral(input: Value<*>, variables: CoercedVariables, graphQLContext: GraphQLContext, locale: Locale): Any =
            literal(input, variables) ?: throw CoercingParseLiteralException("null")

        private fun literal(value: Value<*>, variables: CoercedVariables): Any? = when (value) {
            is StringValue -> value.value
            is IntValue -> value.value
            is FloatValue -> value.value
            is BooleanValue -> value.isValue
            is EnumValue -> value.name
            is NullValue -> null
            is ArrayValue -> value.values.map { literal(it, variables) }
            is ObjectValue -> value.objectFields.associate { it.name to literal(it.value, variables) }
            is VariableReference -> variables.get(value.name)
            else -> throw CoercingParseLiteralException("Unexpected $value")
        }
    }
}

/** The GraphQL endpoint and resolver registry of this cloud. */
val Cloud.gql: Gql get() = Gql.of(this)

private fun Gql.installDefaults() {
    query("home") { mapOf("id" to arg<Int>("id")) }
    mutation("home") { mapOf("id" to arg<Int>("id")) }
    mutation("display") { mapOf("homeId" to arg<Int>("homeId"), "identifier" to arg<String>("identifier")) }
    homeMutation("integration") { mapOf("type" to arg<String>("type")) }
}

/** The GraphQL endpoint route; resolvers come from the parts (see the top of this file). */
object GqlRoutes : CloudPart {
    override fun install(cloud: Cloud) {
        cloud.route("POST", "/graphQL") {
            val body = bodyJson()
            val query = body.path("query").asText("").ifBlank { fail(400, "No query") }
            @Suppress("UNCHECKED_CAST")
            val variables = body.get("variables")?.takeIf { it.isObject }
                ?.let { cloud.mapper.convertValue(it, Map::class.java) as Map<String, Any?> }
            json(cloud.gql.execute(account, query, variables, body.path("operationName").textValue()))
        }
        HistoricEventsGql.install(cloud)
    }
}
