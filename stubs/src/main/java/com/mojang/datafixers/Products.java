// Stand-in.
package com.mojang.datafixers;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder.Instance;

import java.util.function.*;

public final class Products {
    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }
    public record P1<O, T1>(MapCodec<T1> t1) {
        public <T2, T3> P3<O, T1, T2, T3> and(P2<O, T2, T3> p) { return new P3<>(t1, p.t1(), p.t2()); }
        /**
         * The instance argument is ignored here, while in DataFixerUpper it combines the field
         * results.
         */
        public MapCodec<O> apply(Instance<O> instance, Function<T1, O> f) { return json -> f.apply(t1.decode(json)); }
    }
    public record P2<O, T1, T2>(MapCodec<T1> t1, MapCodec<T2> t2) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<T1, T2, O> f) { return json -> f.apply(t1.decode(json), t2.decode(json)); }
    }
    public record P3<O, T1, T2, T3>(MapCodec<T1> t1, MapCodec<T2> t2, MapCodec<T3> t3) {
        public MapCodec<O> apply(Instance<O> instance, Function3<T1, T2, T3, O> f) { return json -> f.apply(t1.decode(json), t2.decode(json), t3.decode(json)); }
    }
}
