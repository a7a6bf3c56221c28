package com.garletia.connectors.sharepoint.internal.service.mapping.mapper;

/** Maps a JSON string or an object onto another type. */
public interface IMapper {

  <T> T map(Object source, Class<T> type);
}
