/*
 * Runs one of three deferred reflection tasks, chosen by `kind` and using `payload` as input. Kind
 * 0 builds the argument array for calling a function with default parameters: one slot per
 * parameter, one more for a suspend function, then the int default-masks, then a final slot. Kind
 * 1 wraps a parameter's value as a type, and any other kind creates an error scope for a type
 * parameter.
 */
package app.reflect;

import functions.Supplier;
import reflection.ParameterInfo;
import reflection.TypeMapper;
import collections.Overflow;
import scopes.ErrorReporter;
import typeparams.TypeParameterRef;
import lazy.Lazy;
import model.ClassDescriptor;
import names.ClassRef;
import typechecks.TypeChecks;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public final class DeferredInvoker implements Supplier {
    public final int kind;
    public final Object payload;

    public DeferredInvoker(Object obj, int i) {
        kind = i;
        payload = obj;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object obj = payload;
        switch (i) {
            case 0:
                FunctionHolder functionHolder = (FunctionHolder) obj;
                List list = functionHolder.getParameters();
                // The suspend case adds one slot for the continuation argument after the declared
                // parameters.
                int size = list.size() + (functionHolder.isSuspend() ? 1 : 0);
                // Number of VALUE parameters, which decides how many 32-bit default masks follow the arguments
                int decodeBitmaskSize;
                // When the lazy flag holds, each VALUE parameter counts as many slots as
                // `valueSlotCount` reports, instead of one.
                if (((Boolean) ((Lazy) functionHolder.lazyFlag).getValue()).booleanValue()) {
                    decodeBitmaskSize = 0;
                    for (ParameterInfo parameterInfo : (List<ParameterInfo>) list) {
                        decodeBitmaskSize += parameterInfo.getKind() == ParameterInfo.Kind.VALUE ? functionHolder.valueSlotCount(parameterInfo) : 0;
                    }
                } else if (list instanceof Collection && ((Collection) list).isEmpty()) {
                    decodeBitmaskSize = 0;
                } else {
                    decodeBitmaskSize = 0;
                    for (ParameterInfo parameterInfo : (List<ParameterInfo>) list) {
                        // A negative count after increment means the int wrapped around, and that
                        // is reported as a count overflow.
                        if (parameterInfo.getKind() == ParameterInfo.Kind.VALUE && ++decodeBitmaskSize < 0) {
                            Overflow.countOverflow();
                            throw null;
                        }
                    }
                }
                // Rounds up to whole 32-bit masks: 33 value parameters give (33 + 31) / 32 = 2
                // masks, and zero give none.
                int maskCount = (decodeBitmaskSize + 31) / 32;
                // The extra slot after the masks is left null.
                Object[] args = new Object[size + maskCount + 1];
                for (ParameterInfo parameterInfo : (List<ParameterInfo>) list) {
                    if (parameterInfo.isUnboxed()) {
                        TypeInfo type = parameterInfo.getType();
                        ClassRef classRef = ReflectionHelper.classRef;
                        ClassDescriptor classifier = type.classifier;
                        // Unboxed parameters whose classifier is absent or not special get the
                        // plain Java default for their mapped type, so a primitive slot never
                        // receives null.
                        if (classifier == null || !TypeChecks.isSpecial(classifier)) {
                            int ordinal = parameterInfo.getIndex();
                            TypeInfo type1 = parameterInfo.getType();
                            Type javaType = type1.javaType();
                            // If the reflected Java type is missing, it is read once more and then
                            // derived by mapping the Kotlin type.
                            if (javaType == null && (javaType = type1.javaType()) == null) {
                                javaType = TypeMapper.mapType(type1, false);
                            }
                            args[ordinal] = ReflectionHelper.defaultValue(javaType);
                            continue;
                        }
                    }
                    if (parameterInfo.hasDefault()) {
                        // Parameters with a declared default get a placeholder for their type;
                        // parameters without one stay null and are expected to be filled by the
                        // caller.
                        args[parameterInfo.getIndex()] = FunctionHolder.defaultFor(parameterInfo.getType());
                    }
                }
                // All masks start at 0, meaning no default is requested yet.
                for (int i3 = 0; i3 < maskCount; i3++) {
                    args[size + i3] = 0;
                }
                return args;
            case 1:
                return Types.of(((ParameterHolder) obj).value());
            default:
                TypeParameterRef typeParameterRef = (TypeParameterRef) obj;
                // The scope is named after the type parameter and carries the variable's upper
                // bounds.
                return ErrorReporter.Factory.create("Scope for type parameter " + typeParameterRef.descriptor.name(), typeParameterRef.typeVariable.getUpperBounds());
        }
    }
}
