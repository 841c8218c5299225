/*
 * Builds the list of peer servers from the comma-separated "servers" setting and leaves out every
 * entry that exactly matches one of this host's IP address strings. It also reads the monitor
 * port, which defaults to 8700. The constructor does all of this and then calls services, which
 * opens a selector and closes it again before returning. broadcastServers walks the peer list and
 * prints each entry.
 */
package com.calbedor.project.suggest.cluster;

import com.calbedor.project.suggest.config.Config;
import com.calbedor.project.suggest.logic.SuggestManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.LinkedList;
import java.util.List;

/**
 * 集群同步器：从配置中读取集群的服务器列表，并排除本机地址。
 */
public class ClusterSynchronizer {
	private SuggestManager manager = null;
	private List<String> serverList = null;
	private int port = 0;
	private Selector selector = null;
	
	public ClusterSynchronizer(SuggestManager manager){
		this.manager = manager;
		this.port = Config.getValueAsInt("monitor.port", 8700);
		// A missing "servers" key leaves the server list empty.
		String serverConfig = Config.getConfig("servers");
		// Entries are not trimmed, so a space after a comma keeps an address from matching a local
		// one.
		String[] servers = serverConfig == null ? new String[0] : serverConfig.split(",");
		String[] localAddresses = this.getLocalInetAddresses();
		serverList = new LinkedList<String>();
		
		for(String s:servers){
			if(!isLocalAddress(s, localAddresses)){
				serverList.add(s);
			}
		}
		
		try {
			services();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 判断地址是否为本机地址之一。
	 */
	private boolean isLocalAddress(String s, String[] localAddresses){
		// getLocalInetAddresses returns null when the local host name cannot be resolved. In that
		// case no configured entry is treated as local.
		if(localAddresses==null){
			return false;
		}
		for(String tmp:localAddresses){
			// Only literal address strings match. A host name in the config is never recognised as
			// this machine.
			if(s.equals(tmp)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 打开选择器后随即关闭所有资源。
	 */
	private void services() throws IOException{
		Selector selector = null;
		ServerSocketChannel channel = null;
		ServerSocket socket = null;
		try{
			selector = Selector.open();
		}catch(IOException e){
			e.printStackTrace();
		}finally{
			if(socket!=null){
				try {
					socket.close();
				}catch (Exception e) {
				}
			}
			if(channel!=null){
				try {
					channel.close();
				}catch (Exception e) {
				}
			}
			if(selector!=null){
				try {
					selector.close();
				}catch (Exception e) {
				}
			}
		}
	}

	private void processKey(SelectionKey key) throws IOException{

	}
	
	/**
	 * 向其他服务器广播，目前只打印服务器列表。
	 */
	public void broadcastServers(String content, int operate){
		for(String s:serverList){
			System.out.println(s);
		}
	}
	
	private String[] getLocalInetAddresses(){
		try {
			// The local addresses are those the host's own name resolves to, rather than a scan of
			// the network interfaces.
			String hostName = InetAddress.getLocalHost().getHostName();
			InetAddress[] addresses = InetAddress.getAllByName(hostName);
			int length = addresses.length;
			String[] sAddresses = new String[length];
			for(int i=0; i<length; i++){
				sAddresses[i] = addresses[i].getHostAddress();
			}
			return sAddresses;
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return null;
	}
}
